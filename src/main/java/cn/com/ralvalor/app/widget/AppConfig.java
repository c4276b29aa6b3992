/*
 * Wraps one private SharedPreferences file named Preferences in a lazily created singleton that
 * stores login, password, first-launch and version values. Each public setter and getter maps to
 * one key constant and goes through the private put and get helpers for its type. Every write
 * commits immediately, and every read supplies a default for a key that was never written. Callers
 * reach the class only through getInstance, whose constructor opens the file through
 * SoftApplication.softApplication, so that object must exist before the first call.
 */
package cn.com.ralvalor.app.widget;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.ralvalor.app.framework.application.SoftApplication;

public class AppConfig {

	public static final String PREFERENCES_FILE_NAME = "Preferences";
	public static final String USER_ID = "userId";
	public static final String KEY_USER = "user";
	public static final String KEY_PASSWORD = "password";
	// 二维码加密密码
	public static final String QR_PASSWORD = "qr_password";
	// 是否是首次打开应用程序
	public static final String IS_FIRST = "isFirst";
	// 当前版本
	public static final String CURR_VERSION = "CurrVersion";
	// 是否是第三方登录
	public static final String IS_THIRD_LOGIN = "isThirdLogin";

	public static final String IS_LOGIN = "isLogin";
	public static final String AUTO_LOGIN = "auto_login";
	public static final String KEEP_PASSWORD = "keep_password";
	public static final String KEEP_USERNAME = "keep_username";

	private static final String TAG = "AppConfig";
	private static final boolean D = false;

	/**
	 * Holds the single instance, created on the first getInstance call and returned by every later
	 * one.
	 */
	private static AppConfig mySelf = null;
	SharedPreferences preferences = null;

	/**
	 * Any exception from opening the file is swallowed, leaving preferences null for the life of
	 * the singleton.
	 */
	private AppConfig() {
		try {
			preferences = SoftApplication.softApplication
					.getSharedPreferences(PREFERENCES_FILE_NAME,
							Context.MODE_PRIVATE);
		} catch (Exception e) {
		}
	}

	public static AppConfig getInstance() {
		if (mySelf == null) {
			mySelf = new AppConfig();
		}
		return mySelf;
	}

	/**
	 * commit writes to disk synchronously before returning; its success result is ignored.
	 */
	private void preferencesSetString(String key, String value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	private void preferencesSetInt(String key, int value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	private void preferencesSetBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * A key must keep one type: reading a key stored as another type makes SharedPreferences throw
	 * ClassCastException.
	 */
	private int preferencesGetInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	private String preferencesGetString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	private boolean preferencesGetBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public void setUserId(String userId) {
		preferencesSetString(USER_ID, userId);
	}

	public void setUser(String user) {
		preferencesSetString(KEY_USER, user);
	}

	/**
	 * Returns an empty string, not null, when no user name is stored.
	 */
	public String getUser() {
		return preferencesGetString(KEY_USER, "");
	}

	public void setPassword(String user) {
		preferencesSetString(KEY_PASSWORD, user);
	}

	public String getPassword() {
		return preferencesGetString(KEY_PASSWORD, "");
	}
	
	public void setQrPassword(String user) {
		preferencesSetString(QR_PASSWORD, user);
	}

	public String getQrPassword() {
		return preferencesGetString(QR_PASSWORD, "");
	}

	/**
	 * Defaults to true, so a launch with nothing stored counts as the first one until
	 * setIsFirst(false) is written.
	 */
	public boolean getIsFirst() {
		return preferencesGetBoolean(IS_FIRST, true);
	}

	public void setIsFirst(boolean isFirst) {
		preferencesSetBoolean(IS_FIRST, isFirst);
	}

	/**
	 * -1 marks that no version has been stored yet.
	 */
	public int getCurrVersion() {
		return preferencesGetInt(CURR_VERSION, -1);
	}

	public void setCurrVersion(int currVersion) {
		preferencesSetInt(CURR_VERSION, currVersion);
	}

	public void setIsLogin(boolean isLogin) {
		preferencesSetBoolean(IS_LOGIN, isLogin);
	}

	public boolean getIsLogin() {
		return preferencesGetBoolean(IS_LOGIN, false);
	}

	public void setAutoLogin(boolean isLogin) {
		preferencesSetBoolean(AUTO_LOGIN, isLogin);
	}

	public boolean getAutoLogin() {
		return preferencesGetBoolean(AUTO_LOGIN, false);
	}
	
	public void setKeepPassword(boolean boo) {
		preferencesSetBoolean(KEEP_PASSWORD, boo);
	}

	public boolean getKeepPassword() {
		return preferencesGetBoolean(KEEP_PASSWORD, false);
	}
	
	public void setKeepUsername(boolean boo) {
		preferencesSetBoolean(KEEP_USERNAME, boo);
	}

	public boolean getKeepUsername() {
		return preferencesGetBoolean(KEEP_USERNAME, false);
	}

}
