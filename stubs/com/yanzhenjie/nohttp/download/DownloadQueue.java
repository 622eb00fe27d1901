// Stands in for NoHttp's download queue (com.yanzhenjie.nohttp, not served by any registry):
// downloads each request's URL through OkHttp on a worker thread into fileFolder/fileName,
// continuing a partial file when range support is on and the server answers 206, and reports to
// the listener on the main thread.
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.RequestBody;

public class DownloadQueue {
    private final OkHttpNetworkExecutor executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService workers = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "NoHttp-download");
        thread.setDaemon(true);
        return thread;
    });

    public DownloadQueue(OkHttpNetworkExecutor executor) {
        this.executor = executor;
    }

    /**
     * Unlike NoHttp, this stub gives no way to cancel a download, so onCancel is never called;
     * every request ends in onFinish or onDownloadError.
     */
    public void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        workers.execute(() -> {
            File file = new File(request.fileFolder, request.fileName);
            try {
                long existing = request.rangeSupport && file.exists() ? file.length() : 0;
                okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url).method(request.method.name(),
                        request.method == RequestMethod.POST ? RequestBody.create(null, new byte[0]) : null);
                if (existing > 0) {
                    builder.header("Range", "bytes=" + existing + "-");
                }
                try (okhttp3.Response response = executor.execute(builder.build(), 0, 0)) {
                    if (!response.isSuccessful()) {
                        throw new ProtocolException("HTTP " + response.code());
                    }
                    final boolean resume = response.code() == 206;
                    final long rangeSize = resume ? existing : 0;
                    long length = response.body().contentLength();
                    final long total = length < 0 ? -1 : rangeSize + length;
                    final Headers headers = new Headers(response.headers());
                    mainHandler.post(() -> listener.onStart(what, resume, rangeSize, headers, total));
                    file.getParentFile().mkdirs();
                    long done = rangeSize, started = SystemClock.elapsedRealtime();
                    int lastProgress = -1;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, resume)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                final long speed = (done - rangeSize) * 1000 / Math.max(1, SystemClock.elapsedRealtime() - started);
                                mainHandler.post(() -> listener.onProgress(what, progress, total, speed));
                            }
                        }
                    }
                }
                mainHandler.post(() -> listener.onFinish(what, file.getAbsolutePath()));
            } catch (Exception e) {
                if (request.deleteOnError) {
                    file.delete();
                }
                final Exception error = OkHttpNetworkExecutor.translate(e);
                mainHandler.post(() -> listener.onDownloadError(what, error));
            }
        });
    }
}
