// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): only the members this app calls, doing real HTTP.
package com.yanzhenjie.nohttp.rest;

/** The outcome of one request, handed to OnResponseListener. */
public class Response<T> {

    private final Headers headers;
    private final T result;
    private final Exception exception;

    Response(Headers headers, T result, Exception exception) {
        this.headers = headers;
        this.result = result;
        this.exception = exception;
    }

    /** The parsed body; null for a failed request. */
    public T get() {
        return result;
    }

    public Headers getHeaders() {
        return headers;
    }

    /** Why the request failed; null when it succeeded. */
    Exception exception() {
        return exception;
    }
}
