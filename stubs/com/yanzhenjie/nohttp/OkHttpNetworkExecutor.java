// Stands in for NoHttp's OkHttp network executor (com.yanzhenjie.nohttp, not served by any
// registry): runs requests on an OkHttpClient. When the system property nohttp.redirect is set
// (e.g. http://127.0.0.1:8181), a request for any host other than 127.0.0.1 or localhost goes to
// that base instead, path and query kept.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpNetworkExecutor {
    private OkHttpClient client = new OkHttpClient();

    void configure(CookieJar cookieJar, Cache cache) {
        OkHttpClient.Builder builder = client.newBuilder().cache(cache);
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        client = builder.build();
    }

    /** Runs the request; a timeout of 0 keeps the client's default. */
    public Response execute(Request request, int connectTimeout, int readTimeout) throws IOException {
        request = request.newBuilder().url(redirect(request.url())).build();
        OkHttpClient.Builder builder = client.newBuilder();
        if (connectTimeout > 0) {
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout > 0) {
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        Logger.print(request.method() + " " + request.url());
        Response response = builder.build().newCall(request).execute();
        Logger.print(response.code() + " " + request.url());
        return response;
    }

    private static HttpUrl redirect(HttpUrl url) {
        String base = System.getProperty("nohttp.redirect");
        if (base == null || base.isEmpty() || url.host().equals("127.0.0.1") || url.host().equals("localhost")) {
            return url;
        }
        HttpUrl to = HttpUrl.get(base);
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    /** Maps a failure of a request to the NoHttp error the listeners tell apart. */
    public static Exception translate(Exception e) {
        if (e instanceof SocketTimeoutException) {
            return new TimeoutError(e.getMessage());
        } else if (e instanceof UnknownHostException) {
            return new UnKnownHostError(e.getMessage());
        } else if (e instanceof IllegalArgumentException) {
            return new URLError(e.getMessage());
        } else if (e instanceof IOException && !(e instanceof ProtocolException)) {
            return new NetworkError(e.getMessage());
        }
        return e;
    }
}
