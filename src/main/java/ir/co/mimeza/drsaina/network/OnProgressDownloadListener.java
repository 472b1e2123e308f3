/*
 * Callback receiving a byte index, a total byte count and a percentage.
 */
package ir.co.mimeza.drsaina.network;

public interface OnProgressDownloadListener {
    void onProgressDownload(int byteIndex, int totalBytes, int percent);
}
