/*
 * Callback that reports a download total, passed as a String rather than a number.
 */
package ir.co.mimeza.drsaina.Listener;

public interface DownloadListener

{
    public void totalDownloading(String size);
}
