// Stands in for NoHttp's TimeoutError (com.yanzhenjie.nohttp, not served by any registry): the server did not answer in time.
package com.yanzhenjie.nohttp.error;

public class TimeoutError extends Exception {
    public TimeoutError(String message) {
        super(message);
    }
}
