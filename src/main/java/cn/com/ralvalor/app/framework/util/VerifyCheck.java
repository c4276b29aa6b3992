/*
 * Format checks by regular expression; null gives false, and the whole string must match.
 */
package cn.com.ralvalor.app.framework.util;

/**
 * 手机号和邮箱格式校验
 */
public class VerifyCheck {

	/** 11位, 1开头, 第二位3-9 */
	public static boolean isMobilePhoneVerify(String phone) {
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}

	public static boolean isEmailVerify(String email) {
		return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}
}
