// Stands in for NoHttp's request queue (com.yanzhenjie.nohttp, not served by any registry): runs
// each request on a worker thread through OkHttp and reports to its listener on the main thread.
// A response with a 2xx code whose body parses succeeds; any other outcome fails.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;

import java.net.ProtocolException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final OkHttpNetworkExecutor executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService workers = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "NoHttp-request");
        thread.setDaemon(true);
        return thread;
    });

    public RequestQueue(OkHttpNetworkExecutor executor) {
        this.executor = executor;
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        mainHandler.post(() -> listener.onStart(what));
        workers.execute(() -> {
            Response<T> response;
            try (okhttp3.Response httpResponse = executor.execute(request.build(), request.connectTimeout, request.readTimeout)) {
                String body = httpResponse.body().string();
                response = httpResponse.isSuccessful() ? new Response<>(request.parseResponse(body), null)
                        : new Response<T>(null, new ProtocolException("HTTP " + httpResponse.code()));
            } catch (Exception e) {
                response = new Response<>(null, OkHttpNetworkExecutor.translate(e));
            }
            final Response<T> result = response;
            mainHandler.post(() -> {
                if (result.getException() == null) {
                    listener.onSucceed(what, result);
                } else {
                    listener.onFailed(what, result);
                }
                listener.onFinish(what);
            });
        });
    }
}
