// Stand-in for ShareSDK's entry point: no share clients are available here.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context, String appKey) {
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform();
	}
}
