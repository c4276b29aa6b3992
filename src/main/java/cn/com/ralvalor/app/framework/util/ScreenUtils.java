/*
 * Reads screen and status bar sizes and captures the current window as a bitmap.
 */
package cn.com.ralvalor.app.framework.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

/**
 * 屏幕尺寸和截图
 */
public class ScreenUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/** 状态栏高度 */
	public static int getStatusHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// 0 when the platform has no such dimension.
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	/** 当前页面截图, 不含状态栏 */
	public static Bitmap snapShotWithoutStatusBar(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// The decor view must be laid out; a zero width or height makes createBitmap throw.
		Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new android.graphics.Canvas(bmp));
		Rect frame = new Rect();
		view.getWindowVisibleDisplayFrame(frame);
		// Clamped so at least one row remains; e.g. a 1920-high view with top 63 gives a 1857-row
		// bitmap.
		int top = Math.max(0, Math.min(frame.top, bmp.getHeight() - 1));
		return Bitmap.createBitmap(bmp, 0, top, bmp.getWidth(), bmp.getHeight() - top);
	}
}
