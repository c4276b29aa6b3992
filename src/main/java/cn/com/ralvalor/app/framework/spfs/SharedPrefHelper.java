/*
 * Lazily created singleton over one private preferences file; every accessor fetches the file
 * through the application, so softApplication must be set first. Writes use commit, which blocks
 * the calling thread until the value is stored.
 */
package cn.com.ralvalor.app.framework.spfs;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.ralvalor.app.framework.application.SoftApplication;

/**
 * 本地保存的会话和用户信息
 */
public class SharedPrefHelper {

	private static final String SP_NAME = "ralvalor";
	private static final String SESSION_ID = "sessionId";
	private static final String USER_NAME = "userName";
	private static final String USER_INFO = "userInfo";
	private static final String PAY_TIMES = "payTimes";

	private static SharedPrefHelper sharedPrefHelper;

	/**
	 * Synchronized so two threads cannot create two instances.
	 */
	public static synchronized SharedPrefHelper getInstance() {
		if (sharedPrefHelper == null) {
			sharedPrefHelper = new SharedPrefHelper();
		}
		return sharedPrefHelper;
	}

	private SharedPreferences sp() {
		return SoftApplication.softApplication.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	public String getSessionId() {
		// Missing values read as an empty string here, and payTimes reads as 0.
		return sp().getString(SESSION_ID, "");
	}

	public void setSessionId(String sessionId) {
		sp().edit().putString(SESSION_ID, sessionId).commit();
	}

	public String getUserName() {
		return sp().getString(USER_NAME, "");
	}

	public void setUserName(String userName) {
		sp().edit().putString(USER_NAME, userName).commit();
	}

	/** 服务器返回的用户信息原文 */
	public void setUserInfo(String userInfo) {
		// Kept as raw text; nothing here parses it back.
		sp().edit().putString(USER_INFO, userInfo).commit();
	}

	/** 购买次数, 2为续费 */
	public void setSetPayTimes(int times) {
		sp().edit().putInt(PAY_TIMES, times).commit();
	}

	public int getPayTimes() {
		return sp().getInt(PAY_TIMES, 0);
	}
}
