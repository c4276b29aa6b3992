/*
 * Draws text items visibleItems rows high, with the current item in the middle row between two
 * lines, and turns drags and taps into setCurrentItem calls. setCurrentItem wraps or clamps the
 * index, stores it in currentItem and notifies listeners. Drawing, touch handling and outside
 * callers all share that field. An adapter with items is needed before anything is chosen or
 * drawn.
 */
package cn.com.ralvalor.app.widget.mywheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.widget.mywheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器:显示 visibleItems 行,中间一行为当前项;上下拖动或点击上/下方的行切换当前项
 */
public class WheelView extends View {

	private ArrayWheelAdapter<?> adapter;
	private int visibleItems = 5;
	private boolean cyclic;
	/**
	 * Starts at 0, and listeners fire only when the index changes, so selecting 0 on a fresh wheel
	 * notifies nobody.
	 */
	private int currentItem;
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float downY, lastY;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** 当前项改变时通知监听器 */
	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		// Cyclic wheels wrap: with 5 items, -1 gives (-1 % 5 + 5) % 5 = 4 and 7 gives 2. Otherwise
		// the index is clamped, so 7 gives 4.
		index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, currentItem);
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Rows are 40dp high; at density 2.0 with 5 rows the wanted height is 400 px. resolveSize
		// lowers that to an AT_MOST limit or replaces it with an EXACTLY size.
		int itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight() / (float) visibleItems;
		int half = visibleItems / 2;
		float sp = getResources().getDisplayMetrics().scaledDensity;
		paint.setColor(getResources().getColor(R.color.gray));
		canvas.drawLine(0, half * h, getWidth(), half * h, paint);
		canvas.drawLine(0, (half + 1) * h, getWidth(), (half + 1) * h, paint);
		int count = adapter == null ? 0 : adapter.getItemsCount();
		for (int k = -half; k <= half && count > 0; k++) {
			int i = cyclic ? ((currentItem + k) % count + count) % count : currentItem + k;
			if (i < 0 || i >= count) {
				continue;
			}
			paint.setColor(getResources().getColor(k == 0 ? R.color.tv_black : R.color.gray));
			paint.setTextSize((k == 0 ? 18 : 15) * sp);
			// ascent is negative, so subtracting half of descent + ascent moves the baseline down
			// and centres the text vertically in its row.
			float y = (half + k) * h + h / 2 - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(adapter.getItemText(i), getWidth() / 2f, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float h = getHeight() / (float) visibleItems;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = lastY = event.getY();
				return true;
			case MotionEvent.ACTION_MOVE:
				// 每拖过一行切换一项,向上拖为下一项
				int steps = (int) ((event.getY() - lastY) / h);
				if (steps != 0) {
					// Only whole rows are consumed: with 80 px rows, a 170 px move gives 2 steps
					// and lastY advances by 160. The 10 px left over counts toward the next row.
					lastY += steps * h;
					setCurrentItem(currentItem - steps);
				}
				return true;
			case MotionEvent.ACTION_UP:
				// A move shorter than half a row counts as a tap. With 80 px rows and 5 visible, a
				// tap at y = 20 gives row 0 - 2 = -2 and selects two items earlier.
				if (Math.abs(event.getY() - downY) < h / 2) {
					int row = (int) (event.getY() / h) - visibleItems / 2;
					if (row != 0) {
						setCurrentItem(currentItem + row);
					}
				}
				return true;
		}
		return super.onTouchEvent(event);
	}
}
