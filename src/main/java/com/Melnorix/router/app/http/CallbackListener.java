/*
 * Adapts NoHttp's OnResponseListener to the app's ResponseCallback. Successful responses pass
 * straight through with their what code. Failures are first logged under a category chosen from
 * the response's exception type, then passed on. The start and finish events are ignored.
 */
package com.Melnorix.router.app.http;

import com.Melnorix.router.app.util.Logger2;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.NotFoundCacheError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.net.ProtocolException;

public class CallbackListener<T> implements OnResponseListener<T> {
	/**
	 * May be null; in that case responses are still logged on failure but go nowhere.
	 */
	private ResponseCallback<T> callback;
	public CallbackListener(ResponseCallback<T> callback){
		this.callback = callback;
	}
	@Override
	public void onStart(int what) {
	}

	@Override
	public void onSucceed(int what, Response<T> response) {
		if(callback != null){
			callback.onSuccess(what, response);
		}
	}

	@Override
	public void onFailed(int what, Response<T> response) {
		// The first matching instanceof branch wins. A null exception matches none, so it is
		// logged as unknown.
		Exception exception = response.getException();
		if (exception instanceof NetworkError) {// 网络不好
			Logger2.debug("-----网络请求错误：", "网络不好");
		} else if (exception instanceof TimeoutError) {//超时
			Logger2.debug("-----网络请求错误：", "请求超时");
		} else if (exception instanceof UnKnownHostError) {//找不到服务器
			Logger2.debug("-----网络请求错误：", "找不到服务器");
		} else if (exception instanceof URLError) {
			Logger2.debug("-----网络请求错误：", "URL是错的");
		} else if (exception instanceof NotFoundCacheError) {//没找到缓存
			Logger2.debug("-----网络请求错误：", "没有找到缓存");
		}  else if (exception instanceof ProtocolException) {
			Logger2.debug("-----网络请求错误：", "不支持的请求");
		} else {
			Logger2.debug("-----网络请求错误：", "未知的错误");
		}
		// The caller receives the whole response, so it can inspect getException() itself; the
		// category logged above is not passed on.
		if (callback != null)
			callback.onFailure(what, response);
	}

	@Override
	public void onFinish(int what) {
	}

}
