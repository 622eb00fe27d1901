// Stands in for NoHttp's UnKnownHostError (com.yanzhenjie.nohttp, not served by any registry): the host name did not resolve.
package com.yanzhenjie.nohttp.error;

public class UnKnownHostError extends Exception {
    public UnKnownHostError(String message) {
        super(message);
    }
}
