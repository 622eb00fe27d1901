/*
 * Receives a queued request's result, keyed by its what code.
 */
package com.Melnorix.router.app.http;

import com.yanzhenjie.nohttp.rest.Response;

public interface ResponseCallback<T> {
	void onSuccess(int what, Response<T> response);
	void onFailure(int what, Response<T> response);
}
