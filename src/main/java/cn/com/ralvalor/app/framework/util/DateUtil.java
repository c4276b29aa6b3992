/*
 * Converts between date strings and milliseconds with a fresh SimpleDateFormat per call, since
 * that class cannot be shared across threads. Parsing uses the device time zone, and a parse
 * failure returns 0.
 */
package cn.com.ralvalor.app.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期转换. 服务器时间形如 2016-08-01T10:00:00.000+08:00, 取前19位按本地时间解析
 */
public class DateUtil {

	private static final String SERVER = "yyyy-MM-dd'T'HH:mm:ss";

	public static String getCurrentDateTimeyyyyMMddHHmmss() {
		return format("yyyyMMddHHmmss", new Date());
	}

	/** yyyy-MM-dd HH:mm:ss 转毫秒 */
	public static long getMillisecondsFromString(String s) {
		return parse("yyyy-MM-dd HH:mm:ss", s);
	}

	/** 毫秒转为下单用的时间 */
	public static String getStringDateFromMilliseconds(long millis) {
		// Z writes the zone offset, such as +0800, after a space.
		return format("yyyy-MM-dd'T'HH:mm:ss Z", new Date(millis));
	}

	/** 服务器时间转毫秒 */
	public static long reverseTime(String s) {
		// Keeps the first 19 characters, dropping milliseconds and offset, so the time is read as
		// local.
		return parse(SERVER, s.substring(0, Math.min(19, s.length())));
	}

	/** 服务器时间转为 yyyy-MM-dd */
	public static String reverseTime0(String s) {
		return s.length() < 10 ? s : s.substring(0, 10);
	}

	/** 服务器时间转为 yyyy-MM-dd HH:mm */
	public static String reverseTime1(String s) {
		// Keeps the text up to the minutes and turns T into a space; strings under 16 characters
		// come back unchanged.
		return s.length() < 16 ? s : s.substring(0, 16).replace('T', ' ');
	}

	private static String format(String pattern, Date date) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	private static long parse(String pattern, String s) {
		try {
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(s).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}
}
