// Stands in for NoHttp's DBCacheStore (com.yanzhenjie.nohttp, not served by any registry): when
// enabled, NoHttp.initialize gives the client an HTTP cache in the app's cache directory.
package com.yanzhenjie.nohttp.cache;

import android.content.Context;

public class DBCacheStore {
    private boolean enable = true;

    public DBCacheStore(Context context) {
    }

    public DBCacheStore setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }
}
