/*
 * Saves and loads one serialized object per file name in app-private storage.
 */
package cn.com.ralvalor.app.framework.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象保存到应用私有文件
 */
public class ObjectUtils {

	public static void wirteObject(Context context, Object object, String name) {
		try {
			// MODE_PRIVATE overwrites any old file; a non-Serializable object throws
			// NotSerializableException, an IOException, which is only logged.
			ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE));
			out.writeObject(object);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 读回 wirteObject 保存的对象, 没有则为 null */
	public static Object readObject(Context context, String name) {
		try {
			ObjectInputStream in = new ObjectInputStream(context.openFileInput(name));
			Object object = in.readObject();
			in.close();
			return object;
		} catch (IOException | ClassNotFoundException e) {
			return null;
		}
	}

	public static void deleteFilesDir(Context context, String name) {
		// Deletes the one file of that name under the files directory; the result is ignored.
		new File(context.getFilesDir(), name).delete();
	}
}
