// Stands in for NoHttp's NotFoundCacheError (com.yanzhenjie.nohttp, not served by any registry): no cached response was found.
package com.yanzhenjie.nohttp.error;

public class NotFoundCacheError extends Exception {
    public NotFoundCacheError(String message) {
        super(message);
    }
}
