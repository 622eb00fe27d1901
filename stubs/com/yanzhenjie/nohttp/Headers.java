// Stands in for NoHttp's Headers (com.yanzhenjie.nohttp, not served by any registry): the headers
// of a response.
package com.yanzhenjie.nohttp;

public class Headers {
    private final okhttp3.Headers headers;

    public Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    @Override
    public String toString() {
        return headers.toString();
    }
}
