/*
 * Frames the content with a menu view above it and shows or hides the menu on toggle. The layout
 * must give at least two children.
 */
package cn.com.ralvalor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 侧滑菜单容器:第一个子View为内容,第二个子View为菜单(盖在内容上),toggle() 显示/隐藏菜单
 */
public class SlidingMenu extends FrameLayout {

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		getChildAt(1).setVisibility(GONE);
	}

	public void toggle() {
		// Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
		getChildAt(1).setVisibility(getChildAt(1).getVisibility() == VISIBLE ? GONE : VISIBLE);
	}
}
