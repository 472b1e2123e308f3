/*
 * Builds a Volley request that sends the given parameters and parses the reply body into a
 * JSONArray, following the same steps as the JSONObject variant. A reply that is a JSON object
 * rather than an array fails to parse and is reported as an error.
 */
package ir.co.mimeza.drsaina.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Like SendAnnounRequest, for pages that answer with a JSON array.
 */
public class SendAnnounRequestArrayJson extends Request<JSONArray> {
    private final Map<String, String> params;
    private final Response.Listener<JSONArray> listener;

    public SendAnnounRequestArrayJson(int method, Map<String, String> params, String url,
                                      Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // errorListener receives both transport errors and the ParseError produced below.
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley form-encodes this map as the body of POST and PUT requests.
        return params;
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // The reply is decoded with the Content-Type charset, or UTF-8 when the header names
            // none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // new JSONArray throws when the text does not start with an array, and that exception
            // ends up in the catch below.
            return Response.success(new JSONArray(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // Wrapping the exception in ParseError sends it to errorListener rather than crashing
            // the worker thread.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONArray response) {
        listener.onResponse(response);
    }
}
