/*
 * Callback base for requests; only onSuccessed must be implemented, and the other hooks have
 * defaults.
 */
package cn.com.ralvalor.app.framework.network;

import android.content.Context;

import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.bean.BaseResponse;

/**
 * 请求回调: 服务器的回复解析成功后onSuccessed(包括errorCode不为0), 网络或解析失败时onPostFail
 */
public abstract class OnCompleteListener<T extends BaseResponse> {

	protected Context context;

	public OnCompleteListener(Context context) {
		this.context = context;
	}

	public abstract void onSuccessed(T result, String resultString);

	public void onPostFail() {
		// Any other context, such as an Application, gets neither the toast nor the dialog
		// dismissal.
		if (context instanceof BaseActivity) {
			((BaseActivity) context).dismissProgressDialog();
			((BaseActivity) context).showToast("网络连接失败,请稍后重试");
		}
	}

	/**
	 * Left empty here, as is onCompleted; subclasses override what they need.
	 */
	public void onCodeError(T result) {
	}

	public void onCompleted(T result, String resultString) {
	}
}
