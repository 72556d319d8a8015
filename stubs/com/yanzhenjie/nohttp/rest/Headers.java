// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): only the members this app calls, doing real HTTP.
package com.yanzhenjie.nohttp.rest;

/** What the app reads of a response's head: its status code. */
public class Headers {

    private final int responseCode;

    Headers(int responseCode) {
        this.responseCode = responseCode;
    }

    /** The HTTP status code, or -1 when no response arrived (e.g. the server was unreachable). */
    public int getResponseCode() {
        return responseCode;
    }
}
