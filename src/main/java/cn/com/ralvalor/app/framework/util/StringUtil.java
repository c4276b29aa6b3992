/*
 * Null and blank checks plus a user-name pattern.
 */
package cn.com.ralvalor.app.framework.util;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean isNullOrEmpty(String s) {
		// Whitespace-only counts as empty; e.g. "  " gives true.
		return s == null || s.trim().length() == 0;
	}

	public static boolean isNotNull(String s) {
		return !isNullOrEmpty(s);
	}

	/** null转为空串 */
	public static String isNotToEmpty(String s) {
		return s == null ? "" : s;
	}

	/** 用户名: 数字 字母 下划线 小数点, 5-50个字符 */
	public static boolean isLegal(String s) {
		// matches requires the whole string to fit.
		return s != null && s.matches("[0-9A-Za-z_.]{5,50}");
	}
}
