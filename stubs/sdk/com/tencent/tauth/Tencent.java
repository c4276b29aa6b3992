// Stand-in for the QQ SDK's Tencent entry point: login answers with this device's QQ account token.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
	private static final String PREFS = "qq_stand_in";
	private final Context context;
	private boolean sessionValid;

	private Tencent(Context context) {
		this.context = context;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(context);
	}

	public boolean isSessionValid() {
		return sessionValid;
	}

	/** Answers on the main thread with {"access_token", "openid"}; the token is made once per device and kept. */
	public void login(Activity activity, String scope, final IUiListener listener) {
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String token = sp.getString("access_token", null);
		if (token == null) {
			token = "qq" + UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString("access_token", token).commit();
		}
		final JSONObject values = new JSONObject();
		try {
			values.put("access_token", token);
			values.put("openid", token.substring(2));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				sessionValid = true;
				listener.onComplete(values);
			}
		});
	}

	/** The stand-in answers login directly, so there is never a QQ result to route here. */
	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		return false;
	}
}
