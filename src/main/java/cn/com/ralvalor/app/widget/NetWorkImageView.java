/*
 * Shows a default resource at once, then downloads the image on a new thread and posts the decoded
 * bitmap back to the view's thread. The url field records the latest request, so when loadBitmap
 * is called again before an earlier download finishes, the older result is dropped.
 */
package cn.com.ralvalor.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import cn.com.ralvalor.app.framework.contant.Constants;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片:先显示默认图,后台线程下载后显示
 */
public class NetWorkImageView extends ImageView {

	/** 当前要显示的地址,列表复用时丢弃旧地址的结果 */
	private String url;

	public NetWorkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadBitmap(final String url, int defaultRes) {
		this.url = url;
		setImageResource(defaultRes);
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// The constant is in seconds here, and the same limit applies to connecting
					// and to reading.
					conn.setConnectTimeout(Constants.CONNECT_TIMEOUT * 1000);
					conn.setReadTimeout(Constants.CONNECT_TIMEOUT * 1000);
					InputStream in = conn.getInputStream();
					// decodeStream gives null for data it cannot decode, and that case is skipped
					// when posting.
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					// The view may be changed only on its UI thread, so the bitmap is handed over
					// through post.
					post(new Runnable() {
						@Override
						public void run() {
							// Compares the URL this thread loaded with the latest one requested,
							// so a recycled list row never shows a stale image.
							if (bitmap != null && url.equals(NetWorkImageView.this.url)) {
								setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					// Failures are only logged, and the default image stays in place.
					Log.e(Constants.TAG, "load " + url + " failed: " + e);
				}
			}
		}.start();
	}
}
