// Stands in for NoHttp (com.yanzhenjie.nohttp, not served by any registry): creates string, JSON and
// download requests and hands them to queues that run them on OkHttp.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import java.io.File;

import okhttp3.Cache;

import org.json.JSONObject;

public class NoHttp {
    private static OkHttpNetworkExecutor sExecutor = new OkHttpNetworkExecutor();
    private static RequestQueue sRequestQueue;
    private static DownloadQueue sDownloadQueue;

    public static void initialize(Context context, Config config) {
        sExecutor = config.networkExecutor != null ? config.networkExecutor : new OkHttpNetworkExecutor();
        // Where NoHttp keeps cached responses in its own database, this stub only reads the
        // store's enable flag and gives OkHttp a disk cache of 10L << 20 = 10,485,760 bytes in the
        // app's cache directory.
        Cache cache = config.cacheStore != null && config.cacheStore.isEnable()
                ? new Cache(new File(context.getCacheDir(), "NoHttpCache"), 10L << 20) : null;
        sExecutor.configure(config.cookieStore, cache);
    }

    public static synchronized RequestQueue getRequestQueueInstance() {
        if (sRequestQueue == null) {
            sRequestQueue = new RequestQueue(sExecutor);
        }
        return sRequestQueue;
    }

    public static synchronized DownloadQueue getDownloadQueueInstance() {
        if (sDownloadQueue == null) {
            sDownloadQueue = new DownloadQueue(sExecutor);
        }
        return sDownloadQueue;
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<String>(url, method) {
            @Override
            protected String parseResponse(String body) {
                return body;
            }
        };
    }

    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod method) {
        return new Request<JSONObject>(url, method) {
            @Override
            protected JSONObject parseResponse(String body) throws Exception {
                return new JSONObject(body);
            }
        };
    }

    public static DownloadRequest createDownloadRequest(String url, RequestMethod method, String fileFolder,
            String fileName, boolean isRange, boolean isDeleteOnError) {
        return new DownloadRequest(url, method, fileFolder, fileName, isRange, isDeleteOnError);
    }

    public static class Config {
        private DBCookieStore cookieStore;
        private DBCacheStore cacheStore;
        private OkHttpNetworkExecutor networkExecutor;

        public Config setCookieStore(DBCookieStore cookieStore) {
            this.cookieStore = cookieStore;
            return this;
        }

        public Config setCacheStore(DBCacheStore cacheStore) {
            this.cacheStore = cacheStore;
            return this;
        }

        public Config setNetworkExecutor(OkHttpNetworkExecutor networkExecutor) {
            this.networkExecutor = networkExecutor;
            return this;
        }
    }
}
