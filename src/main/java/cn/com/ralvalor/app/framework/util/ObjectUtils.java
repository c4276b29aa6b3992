package cn.com.ralvalor.app.framework.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * 对象保存到应用私有文件
 */
public class ObjectUtils {

	public static void wirteObject(Context context, Object object, String name) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE));
			out.writeObject(object);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void deleteFilesDir(Context context, String name) {
		new File(context.getFilesDir(), name).delete();
	}
}
