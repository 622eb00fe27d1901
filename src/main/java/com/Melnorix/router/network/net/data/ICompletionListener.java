/*
 * Callback for a finished request: onSuccess receives a BaseResult, and onFailure receives an int
 * code.
 */
package com.Melnorix.router.network.net.data;

import com.Melnorix.router.network.net.data.protocal.BaseResult;

public interface ICompletionListener {

	void onSuccess(BaseResult result);

	void onFailure(int code);
}
