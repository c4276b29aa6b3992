/*
 * A SeekBar subclass that adds nothing beyond the constructor used when inflating from XML.
 */
package cn.com.ralvalor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 视频播放进度条
 */
public class MyProgressBar extends SeekBar {

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
