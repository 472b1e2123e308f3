package ir.co.mimeza.drsaina.volley;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.Map;

/**
 * Form POST answered by a JSON object, the same request as SendAnnounRequest.
 */
public class VolleyRequest extends SendAnnounRequest {

    public VolleyRequest(int method, Map<String, String> params, String url,
                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, params, url, listener, errorListener);
    }
}
