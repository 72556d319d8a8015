// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): only the members this app calls, doing real HTTP.
package com.yanzhenjie.nohttp.rest;

/**
 * Callbacks of one queued request, all on the main thread, with the {@code what} given to
 * RequestQueue.add: onStart, then onSucceed or onFailed, then onFinish.
 */
public interface OnResponseListener<T> {

    void onStart(int what);

    /** A 2xx response whose body parsed. */
    void onSucceed(int what, Response<T> response);

    /** No response, a non-2xx status, or a body that did not parse. */
    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
