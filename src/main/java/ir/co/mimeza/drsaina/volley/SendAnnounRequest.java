/*
 * Turns a request into a Volley request that sends the given parameters and parses the reply body
 * into a JSONObject. Volley calls getParams to build the body, then calls parseNetworkResponse on
 * a worker thread, then calls deliverResponse with the parsed object.
 */
package ir.co.mimeza.drsaina.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Sends params as a form body and answers with the JSON object the server returns. The answer is
 * read as UTF-8 unless the server names another charset.
 */
public class SendAnnounRequest extends Request<JSONObject> {
    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public SendAnnounRequest(int method, Map<String, String> params, String url,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Volley calls errorListener both for network failures and for the ParseError returned
        // below.
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        // For POST and PUT, Volley form-encodes this map as the body; for GET it is not sent.
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, so a reply without one is decoded as
            // UTF-8.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // The cache entry follows the reply's cache headers.
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // A body that is not a JSON object, or that uses an unknown charset, reaches the error
            // listener instead of the listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // Volley's default delivery runs this on the main thread.
        listener.onResponse(response);
    }
}
