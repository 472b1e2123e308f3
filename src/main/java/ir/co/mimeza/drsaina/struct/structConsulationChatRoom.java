/*
 * Holds one chat-room message: its sender, content and insert date, display flags, the related
 * doctor and question ids, and optional attachment details.
 */
package ir.co.mimeza.drsaina.struct;

public class structConsulationChatRoom {

    public String For;
    public String Content;
    public String strDateInest;
    public boolean ShowPaymentPlan;
    public boolean ShowScoreView;
    public String doctorGuid;
    public String questionGuid;
    /**
     * HasFile, isAudioFile and the attachment strings are set independently; nothing here keeps
     * them consistent.
     */
    public boolean HasFile;
    public boolean isAudioFile;
    public String FileAttach;
    public String FileAttachType;

}
