/*
 * Draws a 160x60 captcha with four random characters and remembers their text, so getCode checks
 * input against the last image drawn.
 */
package cn.com.ralvalor.app.framework.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图片验证码: createBitmap()生成新的4位码并画出, getCode()取最近一次的码
 */
public class Code {

	private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
	private static final int WIDTH = 160, HEIGHT = 60, LENGTH = 4;

	private static Code code;

	private final Random random = new Random();
	private String value;

	/**
	 * Not synchronized, so calls from two threads could build two instances.
	 */
	public static Code getInstance() {
		if (code == null) {
			code = new Code();
		}
		return code;
	}

	public Bitmap createBitmap() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			sb.append(CHARS[random.nextInt(CHARS.length)]);
		}
		value = sb.toString();
		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(HEIGHT * 0.6f);
		for (int i = 0; i < LENGTH; i++) {
			paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
			// x is 10 + i*35, giving 10, 45, 80 and 115; each color channel stays below 150, so
			// the text is darker than the white background.
			canvas.drawText(String.valueOf(value.charAt(i)), 10 + i * (WIDTH - 20) / LENGTH, HEIGHT * 0.7f, paint);
		}
		return bitmap;
	}

	public String getCode() {
		return value;
	}
}
