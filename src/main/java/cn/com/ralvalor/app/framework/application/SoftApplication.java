/*
 * Application that, on start, stores itself in a static field and reads the asset config into
 * AppInfo with fastjson, failing startup if the file cannot be opened. It holds the current user
 * in memory and loads images by URL: a cached bitmap is set at once, otherwise a new thread
 * downloads it and the main thread caches and shows it.
 */
package cn.com.ralvalor.app.framework.application;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import cn.com.ralvalor.app.framework.bean.UserInfo;
import cn.com.ralvalor.app.framework.config.AppInfo;
import cn.com.ralvalor.app.framework.contant.Constants;
import cn.com.ralvalor.app.ui.mine.bean.ImageItem;
import cn.com.ralvalor.app.widget.CircleImageView;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * 全局Application: 启动时读取assets/AppConfig.json, 保存当前用户, 加载网络图片
 */
public class SoftApplication extends Application {

	/**
	 * Null until onCreate runs; InvokerInfo, SharedPrefHelper and BaseActivity reach the app
	 * through it.
	 */
	public static SoftApplication softApplication;

	/** 训练计划截图 */
	public static Bitmap bitmap;

	public List<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();

	private AppInfo appInfo;

	private UserInfo userInfo;

	/**
	 * Unbounded and keyed by the URL string; entries are added only on the main thread and removed
	 * only by clearCache.
	 */
	private final Map<String, Bitmap> imageCache = new HashMap<String, Bitmap>();

	@Override
	public void onCreate() {
		super.onCreate();
		softApplication = this;
		try {
			InputStream in = getAssets().open(Constants.APP_CONFIG_FILE_NAME);
			// The \A delimiter makes the whole stream one token; an empty file makes next throw
			// NoSuchElementException, which is not caught here.
			appInfo = JSONObject.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), AppInfo.class);
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException("assets/" + Constants.APP_CONFIG_FILE_NAME, e);
		}
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public void loadImgUrlNyImgLoader(String url, ImageView imageView) {
		loadImage(url, imageView);
	}

	public void loadImgUrlNyImgLoaderForHead(String url, CircleImageView imageView) {
		loadImage(url, imageView);
	}

	/** 清除图片缓存, 头像更换后重新加载 */
	public void clearCache() {
		imageCache.clear();
	}

	/** 先查缓存, 否则后台下载后在主线程显示 */
	private void loadImage(final String url, final ImageView imageView) {
		if (imageCache.containsKey(url)) {
			imageView.setImageBitmap(imageCache.get(url));
			return;
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(Constants.CONNECT_TIMEOUT * 1000);
					// A non-200 reply or an undecodable image gives null, so nothing is shown or
					// cached and the next call for that URL downloads again.
					final Bitmap bitmap = conn.getResponseCode() == 200 ? BitmapFactory.decodeStream(conn.getInputStream()) : null;
					conn.disconnect();
					if (bitmap != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								imageCache.put(url, bitmap);
								imageView.setImageBitmap(bitmap);
							}
						});
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
