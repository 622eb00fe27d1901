// Stands in for NoHttp's Response (com.yanzhenjie.nohttp, not served by any registry): the parsed
// result of a request, or the exception it failed with.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final T result;
    private final Exception exception;

    Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        return exception != null ? exception.toString() : String.valueOf(result);
    }
}
