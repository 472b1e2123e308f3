/*
 * Callback contract for downloading a message's file, zooming its image, playing a sound from a
 * URL with duration updates, and pausing playback.
 */
package ir.co.mimeza.drsaina.Featrue.Consulation;

import ir.co.mimeza.drsaina.Listener.DownloadListener;
import ir.co.mimeza.drsaina.Utility.OnUpdateDuration;
import ir.co.mimeza.drsaina.struct.messagesView;

public interface IAapterConsulationQuestionChatRoom_v2 {
    void DownloadFile(messagesView item, DownloadListener downloadListener);

    void zoomImage(messagesView item);

    void playSound(String url, OnUpdateDuration duration);

    void pauseSound();


}
