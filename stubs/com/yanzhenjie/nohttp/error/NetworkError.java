// Stands in for NoHttp's NetworkError (com.yanzhenjie.nohttp, not served by any registry): the network failed.
package com.yanzhenjie.nohttp.error;

public class NetworkError extends Exception {
    public NetworkError(String message) {
        super(message);
    }
}
