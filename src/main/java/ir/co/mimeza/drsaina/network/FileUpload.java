/*
 * Sends a multipart entity by HTTP POST on a new thread and reports the result through two
 * callbacks. The response body is parsed as a JSON object and passed to the completion callback;
 * any exception, including a parse failure, goes to the error callback instead. Upload returns at
 * once, before the request is sent.
 */
package ir.co.mimeza.drsaina.network;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class FileUpload {


    public static void Upload(String Url, final MultipartEntity reqEntity, final OnUploadListener.OnUploadComlete onUploadComlete,
                              final OnUploadListener.OnUploadError onUploadError) {



        // Both callbacks are invoked on this thread, not the caller's.
        Thread thread=new Thread(() -> {
            HttpClient client = new DefaultHttpClient();
            try {

                HttpPost post = new HttpPost(Url);

                post.setEntity(reqEntity);
                HttpResponse response = client.execute(post);
                HttpEntity resEntity = response.getEntity();

                String response_str= EntityUtils.toString(resEntity);

               if (resEntity != null) {

                    JSONObject jsonObject=new JSONObject(response_str);

                    onUploadComlete.OnUploadComplete(jsonObject);


                }

            } catch (Exception ex) {

                onUploadError.OnUploadError(ex);
            } finally {
                // Runs after either outcome, releasing this call's connections.
                client.getConnectionManager().shutdown();
            }

        });

        thread.start();
    }

}
