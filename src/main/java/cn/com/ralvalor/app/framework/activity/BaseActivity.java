/*
 * Base for screens: onCreate caches resources, optionally locks portrait, then calls
 * setContentLayout and initView in that order, so initView can find views. getNetWorkDate sends a
 * Request on a new thread through one shared OkHttpClient, with buildHttpRequest making the URL
 * and body, then hands the reply to the parser and the listener on the main thread. One lazily
 * built progress dialog is reused and is dismissed in onDestroy.
 */
package cn.com.ralvalor.app.framework.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.bean.BaseResponse;
import cn.com.ralvalor.app.framework.manager.INetChangedListener;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.parser.BaseParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Activity基类: 先setContentLayout()再initView(), 提供网络请求、进度框和提示
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, INetChangedListener {

	/**
	 * One client for every subclass and call, so all requests share its connection pool.
	 */
	private static final OkHttpClient client = new OkHttpClient();
	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

	/** 是否固定竖屏, 子类在super.onCreate之前修改 */
	protected boolean isAllowOneScreen = true;

	protected Resources resources;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before setContentLayout runs, because setTranslucentStatus reads it and subclasses
		// call that from there.
		resources = getResources();
		if (isAllowOneScreen) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentLayout();
		initView();
	}

	/** 设置布局(setContentView) */
	public abstract void setContentLayout();

	/** 初始化控件 */
	public abstract void initView();

	/**
	 * 网络请求: 后台线程发送, 主线程回调
	 */
	public <T extends BaseResponse> void getNetWorkDate(final Request request, final BaseParser<T> parser,
			final OnCompleteListener<T> listener) {
		// Bound to the main looper, so the callbacks below run on the UI thread whichever thread
		// called getNetWorkDate.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body = null;
				try {
					// execute blocks until the reply arrives, hence the separate thread; an
					// IOException leaves body null, which leads to onPostFail.
					Response response = client.newCall(buildHttpRequest(request)).execute();
					body = response.body().string();
				} catch (IOException e) {
					e.printStackTrace();
				}
				final String resultString = body;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A body is parsed whatever the HTTP status; a parse with no dataEntry
						// counts as failure, just like a missing body.
						T result = resultString == null ? null : parser.getParseResult(resultString).dataEntry;
						if (result == null) {
							listener.onPostFail();
						} else {
							listener.onSuccessed(result, resultString);
						}
					}
				});
			}
		}).start();
	}

	/** 地址 = 服务器地址 + 接口 + path_param, info为请求体, 其余参数放在地址上 */
	private static okhttp3.Request buildHttpRequest(Request request) {
		Map<String, String> params = request.getParams();
		// Example: opt /user, path_param /5, page 1 and info {...} with POST give
		// serverAddress/user/5?page=1 with the info text as the JSON body.
		String path = params.containsKey("path_param") ? params.get("path_param") : "";
		// The joined string must be an absolute http or https URL, since HttpUrl.parse returns
		// null otherwise.
		HttpUrl.Builder url = HttpUrl.parse(SoftApplication.softApplication.getAppInfo().serverAddress
				+ request.getOpt().getOpt() + path).newBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (!"path_param".equals(entry.getKey()) && !"info".equals(entry.getKey())) {
				url.addQueryParameter(entry.getKey(), entry.getValue());
			}
		}
		String method = request.getOpt().getRequestMethod().getRequestMethodName();
		RequestBody body = null;
		// Only POST and PUT carry a body, empty when info is absent; other methods are sent
		// without one.
		if ("POST".equals(method) || "PUT".equals(method)) {
			body = RequestBody.create(JSON, params.containsKey("info") ? params.get("info") : "");
		}
		return new okhttp3.Request.Builder().url(url.build()).method(method, body).build();
	}

	public void showProgressDialog() {
		// Built once per activity and reused; it is not cancelable, so only dismissProgressDialog
		// hides it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("加载中...");
			progressDialog.setCancelable(false);
		}
		progressDialog.show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/** 沉浸式状态栏, 颜色由布局顶部的topView填充 */
	public void setTranslucentStatus(int colorRes) {
		// Does nothing below Lollipop; colorRes is a resource id resolved through the cached
		// resources.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().setStatusBarColor(resources.getColor(colorRes));
		}
	}

	/** 图片延伸到状态栏 */
	public void setImgTranslucentStatus() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	/** 状态栏文字颜色: 1为白色, 其他为深色 */
	public void setStatusBarTextColor(Activity activity, int type) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decor = activity.getWindow().getDecorView();
			int flags = decor.getSystemUiVisibility();
			// Only the light-status-bar bit is changed; every other system UI flag is kept.
			decor.setSystemUiVisibility(type == 1 ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
					: flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
		dismissProgressDialog();
		super.onDestroy();
	}
}
