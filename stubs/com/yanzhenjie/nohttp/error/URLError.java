// Stands in for NoHttp's URLError (com.yanzhenjie.nohttp, not served by any registry): the URL is malformed.
package com.yanzhenjie.nohttp.error;

public class URLError extends Exception {
    public URLError(String message) {
        super(message);
    }
}
