// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): only the members this app calls, doing real HTTP.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

/** Entry point: makes request queues and requests. */
public final class NoHttp {

    private NoHttp() {
    }

    /** A new queue that runs its requests on background daemon threads. */
    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    /** A request whose response body is parsed into a JSONObject; a body that is not one fails. */
    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod method) {
        return new Request<JSONObject>(url, method) {
            @Override
            protected JSONObject parse(String body) throws JSONException {
                return new JSONObject(body);
            }
        };
    }

    /** A request whose response body is handed over as it came, as a String. */
    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<String>(url, method) {
            @Override
            protected String parse(String body) {
                return body;
            }
        };
    }
}
