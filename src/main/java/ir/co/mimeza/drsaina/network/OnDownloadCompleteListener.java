/*
 * Callback receiving a directory path and a file name as separate strings.
 */
package ir.co.mimeza.drsaina.network;

public interface OnDownloadCompleteListener {
    void onDownloadComplete(String dirPath, String fileName);
}
