/*
 * Sends a chat message to the consultation server, either as a text form POST through the shared
 * Volley queue or as a multipart file upload through Ion. Both paths pick the reply endpoint when
 * the message already has a question id and the new-question endpoint otherwise. Each then parses
 * the server's JSON answer and reports it to the caller's ActivityChatRoomListener. The callbacks
 * run asynchronously, after the upload method has returned.
 */
package ir.co.mimeza.drsaina.DataManager.remot;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.koushikdutta.ion.Ion;

import ir.co.mimeza.drsaina.DataManager.ActivityChatRoomListener;
import ir.co.mimeza.drsaina.model.messages;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityChatRoomService {

    /**
     * The reply form sends content and qguid, while the new-question form sends qtext and dguid;
     * both also carry type and uguid.
     */
    public static void uploadTextMessage(messages comment, ActivityChatRoomListener listener) {
        Map<String, String> params = new HashMap<>();
        String Url;
        // a message with a question id is a reply, otherwise it opens a new question
        if (comment.getMessageQuestionId() != null && !comment.getMessageQuestionId().equals("")) {
            Url = "http://consult.example/Modules/mConsultation/Mobile/SetReplyV2.aspx";
            params.put("content", comment.getMessageContent());
            params.put("qguid", comment.getMessageQuestionId());
        } else {
            Url = "http://consult.example/Modules/mConsultation/Mobile/SetQuestionV2.aspx";
            params.put("qtext", comment.getMessageContent());
            params.put("dguid", comment.getDoctorGuid());
        }
        params.put("type", "text");
        params.put("uguid", comment.getUserGuid());

        SendAnnounRequest jsObjRequest = new SendAnnounRequest(Request.Method.POST, params, Url,
                response -> {
                    try {
                        // If either Resualt or Comment is missing, the getter throws
                        // JSONException, which is routed to error.
                        boolean Resualt = response.getBoolean("Resualt");
                        String Comment = response.getString("Comment");
                        if (Resualt) {
                            // On success the original message object is handed back together with
                            // the server's Comment text.
                            listener.success(comment, Comment);
                        } else {
                            listener.error(Comment);
                        }
                    } catch (JSONException e) {
                        listener.error(e.getMessage());
                    }
                }, error -> {
            // Network and HTTP failures from Volley arrive here, reported as the error's string
            // form.
            listener.error(error.toString());
        });
        // Uses a 6000 ms first timeout, one retry and a multiplier of 1.0, so the retry waits 6000
        // + 6000 × 1.0 = 12000 ms.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        RequestManager.getRequestQueue().add(jsObjRequest);
    }

    /**
     * The question id goes under qguid and the doctor GUID under dguid, and the attachment path
     * names a local file sent as a multipart part.
     */
    public static void uploadFile(Context context, messages comment, ActivityChatRoomListener listener) {
        String key;
        String Id;
        String Url;
        if (comment.getMessageQuestionId() != null && !comment.getMessageQuestionId().equals("")) {
            key = "qguid";
            Id = comment.getMessageQuestionId();
            Url = "http://consult.example/Modules/mConsultation/Mobile/SetReplyV2.aspx";
        } else {
            key = "dguid";
            Id = comment.getDoctorGuid();
            Url = "http://consult.example/Modules/mConsultation/Mobile/SetQuestionV2.aspx";
        }
        // File.length() gives 0 when the path does not exist, and that value is sent as size.
        File mOutputFile = new File(comment.getMessageFileAttach());
        Ion.with(context)
                .load(Url)
                .setMultipartParameter("ClId", "5")
                .setMultipartParameter("size", String.valueOf(mOutputFile.length()))
                .setMultipartParameter("type", comment.getMessageType())
                .setMultipartParameter("uguid", comment.getUserGuid())
                .setMultipartParameter(key, Id)
                .setMultipartFile("file", getMimeType(mOutputFile.getAbsolutePath()), mOutputFile)
                .asJsonObject()
                .setCallback((e, result) -> {
                    try {
                        JSONObject responseobj = null;
                        // Ion's JsonObject is turned into text and re-parsed with org.json; when
                        // result is null, the text "null" fails to parse and ends in the
                        // empty-text error.
                        responseobj = new JSONObject(String.valueOf(result));
                        boolean Resualt = responseobj.getBoolean("Resualt");
                        String pathurl = responseobj.getString("path");
                        String replyId = responseobj.getString("Comment");
                        // The path is replaced by the server path before Resualt is checked, so
                        // this happens on a false result too.
                        comment.setMessageFileAttach(pathurl);
                        if (Resualt) {
                            // replyId is the server's Comment value, passed as the listener's
                            // comment string.
                            listener.success(comment, replyId);
                        } else {
                            listener.error("");
                        }
                    } catch (JSONException jsonerr) {
                        listener.error("");
                    }
                });
    }

    /**
     * Maps the extension of a path or URL to a MIME type through MimeTypeMap, so a path ending
     * .jpg gives image/jpeg; it returns null when no mapping is found.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }
}
