/*
 * Groups the two callbacks that FileUpload.Upload invokes on success or failure.
 */
package ir.co.mimeza.drsaina.network;

public class OnUploadListener {

    public interface OnUploadComlete {
       void OnUploadComplete(Object obj);
    }

    public interface OnUploadError {
        void OnUploadError(Object obj);
    }
}
