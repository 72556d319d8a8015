// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): only the members this app calls, doing real HTTP.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs requests on up to three background daemon threads and posts each request's callbacks to
 * the main looper. Made by NoHttp.newRequestQueue().
 */
public class RequestQueue {

    private static final String TAG = "NoHttp";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), runnable -> {
                Thread thread = new Thread(runnable, "NoHttp-request");
                thread.setDaemon(true);
                return thread;
            });
    private final List<Call<?>> calls = new ArrayList<>();
    /** Calls added or not yet begun while the queue is stopped; start() runs them. */
    private final List<Call<?>> waiting = new ArrayList<>();
    private boolean stopped;

    public RequestQueue() {
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Queues the request. The listener's onStart, then onSucceed or onFailed, then onFinish are
     * posted to the main thread with {@code what}.
     */
    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        Call<T> call = new Call<>(what, request, listener);
        synchronized (calls) {
            calls.add(call);
            if (stopped) {
                waiting.add(call);
            } else {
                submit(call);
            }
        }
    }

    private void submit(Call<?> call) {
        if (!call.startPosted) {
            call.startPosted = true;
            mainHandler.post(call::deliverStart);
        }
        call.future = executor.submit(call::run);
    }

    /** Runs again what was added or waiting while the queue was stopped. */
    public void start() {
        synchronized (calls) {
            stopped = false;
            for (Call<?> call : waiting) {
                submit(call);
            }
            waiting.clear();
        }
    }

    /** Stops the queue: requests not yet begun wait until start(). */
    public void stop() {
        synchronized (calls) {
            stopped = true;
        }
    }

    /** Cancels every request added so far: none of their callbacks not yet delivered will be. */
    public void cancelAll() {
        synchronized (calls) {
            for (Call<?> call : calls) {
                call.canceled = true;
                Future<?> future = call.future;
                if (future != null) {
                    future.cancel(true);
                }
            }
            calls.clear();
            waiting.clear();
        }
    }

    private final class Call<T> {
        final int what;
        final Request<T> request;
        final OnResponseListener<T> listener;
        volatile boolean canceled;
        boolean startPosted;
        volatile Future<?> future;

        Call(int what, Request<T> request, OnResponseListener<T> listener) {
            this.what = what;
            this.request = request;
            this.listener = listener;
        }

        void deliverStart() {
            if (!canceled) {
                listener.onStart(what);
            }
        }

        /** On a background thread: runs the request, then posts the outcome and onFinish. */
        void run() {
            if (canceled) {
                return;
            }
            synchronized (calls) {
                if (stopped) {
                    waiting.add(this);
                    return;
                }
            }
            final Response<T> response = request.execute();
            if (response.exception() != null) {
                Log.w(TAG, "request " + what + " failed", response.exception());
            }
            mainHandler.post(() -> deliverOutcome(response));
        }

        void deliverOutcome(Response<T> response) {
            if (canceled) {
                return;
            }
            synchronized (calls) {
                calls.remove(this);
            }
            if (response.exception() == null) {
                listener.onSucceed(what, response);
            } else {
                listener.onFailed(what, response);
            }
            if (!canceled) {
                listener.onFinish(what);
            }
        }
    }
}
