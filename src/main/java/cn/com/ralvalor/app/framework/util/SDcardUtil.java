/*
 * Checks external storage and writes a bitmap file there.
 */
package cn.com.ralvalor.app.framework.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * SD卡工具
 */
public class SDcardUtil {

	public static boolean isExitsSdcard() {
		// False when storage is mounted read-only, since that is a different state.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** 保存到 SD卡/dir/name */
	public static void saveBitmapToSDCard(Bitmap bitmap, String dir, String name, Bitmap.CompressFormat format) {
		File folder = new File(Environment.getExternalStorageDirectory(), dir);
		// The result is ignored; if the folder cannot be made, opening the file throws and the
		// error is only logged.
		folder.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(folder, name));
			bitmap.compress(format, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
