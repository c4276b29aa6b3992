/*
 * Shows a clear icon at the right edge of the field only while the field has focus and holds text,
 * and empties the field when a touch is released over that icon. Both the text watcher and the
 * focus callback go through updateDel, which replaces only the right compound drawable and keeps
 * the other three. onTouchEvent recognises the icon by comparing that slot to the same del
 * instance.
 */
package cn.com.ralvalor.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import cn.com.ralvalor.app.R;

/**
 * 带清除图标的输入框:有内容且获得焦点时右侧显示清除图标,点击清空
 */
public class EditTextWithDel extends EditText {

	private Drawable del;

	public EditTextWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		del = getResources().getDrawable(R.drawable.edit_delete);
		// Bounds must be set here because setCompoundDrawables draws with the drawable's own
		// bounds; left empty, the icon would not show and its hit width would be zero.
		del.setBounds(0, 0, del.getIntrinsicWidth(), del.getIntrinsicHeight());
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateDel();
			}
		});
	}

	private void updateDel() {
		Drawable[] d = getCompoundDrawables();
		// Slots are left, top, right, bottom, so only index 2 changes; after a focus loss or an
		// emptied field the icon is removed.
		setCompoundDrawables(d[0], d[1], isFocused() && length() > 0 ? del : null, d[3]);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateDel();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Hit test for the icon. For example, with width 300, right padding 10 and icon width 40,
		// a release at any x above 250 clears the text, and returning true keeps the touch from
		// EditText.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == del
				&& event.getX() > getWidth() - getPaddingRight() - del.getBounds().width()) {
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}
}
