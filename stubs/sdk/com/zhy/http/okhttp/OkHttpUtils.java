// Stand-in for okhttp-utils' OkHttpUtils: builds a DELETE, sends it with okhttp3 and answers on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
	private static final OkHttpClient CLIENT = new OkHttpClient();

	public static RequestBuilder delete() {
		return new RequestBuilder(new Request.Builder().delete());
	}

	public static class RequestBuilder {
		private final Request.Builder builder;

		RequestBuilder(Request.Builder builder) {
			this.builder = builder;
		}

		public RequestBuilder url(String url) {
			builder.url(url);
			return this;
		}

		public RequestBuilder addHeader(String name, String value) {
			builder.addHeader(name, value);
			return this;
		}

		public RequestCall build() {
			return new RequestCall(builder.build());
		}
	}

	public static class RequestCall {
		private final Request request;

		RequestCall(Request request) {
			this.request = request;
		}

		/**
		 * In okhttp-utils, callbacks also receive onBefore, onAfter and inProgress calls. This
		 * stub only ever calls onError or onResponse, always with id 0.
		 */
		public void execute(final StringCallback callback) {
			final Handler main = new Handler(Looper.getMainLooper());
			CLIENT.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(final Call call, final IOException e) {
					main.post(new Runnable() {
						@Override
						public void run() {
							callback.onError(call, e, 0);
						}
					});
				}

				@Override
				public void onResponse(final Call call, Response response) {
					String body = null;
					IOException error = null;
					try {
						body = response.body().string();
						if (!response.isSuccessful()) {
							error = new IOException("HTTP " + response.code());
						}
					} catch (IOException e) {
						error = e;
					} finally {
						response.close();
					}
					final String text = body;
					final IOException failure = error;
					main.post(new Runnable() {
						@Override
						public void run() {
							if (failure != null) {
								callback.onError(call, failure, 0);
							} else {
								callback.onResponse(text, 0);
							}
						}
					});
				}
			});
		}
	}
}
