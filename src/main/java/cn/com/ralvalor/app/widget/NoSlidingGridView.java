/*
 * Measures the grid to the full height of all its rows instead of scrolling, so it can sit inside
 * a scrolling parent.
 */
package cn.com.ralvalor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的GridView,高度展开显示全部行(用于ScrollView中)
 */
public class NoSlidingGridView extends GridView {

	public NoSlidingGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
		// bits carry the mode. With AT_MOST, GridView sizes itself to its rows rather than to the
		// parent's height.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
