/*
 * Builds a horizontal row in code: a left icon, a title stacked over a description that fills the
 * remaining width, and a right icon. setResInit fills all four parts from resource ids. It hides
 * each part whose id is -1, and it can also set one colour on both texts.
 */
package cn.com.ralvalor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置/菜单条目:左图标,标题和说明,右图标
 */
public class MySettingView extends LinearLayout {

	private ImageView icon, rightIcon;
	private TextView title, content;

	public MySettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// Converts 12 dp to pixels; for example, at density 2 this gives 24 px on every side.
		int p = (int) (12 * getResources().getDisplayMetrics().density);
		setPadding(p, p, p, p);
		icon = new ImageView(context);
		addView(icon);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		texts.setPadding(p, 0, p, 0);
		title = new TextView(context);
		title.setTextSize(16);
		texts.addView(title);
		content = new TextView(context);
		content.setTextSize(12);
		texts.addView(content);
		// Width 0 with weight 1 lets the text column take whatever width the two icons leave,
		// which pushes the right icon to the end.
		addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		rightIcon = new ImageView(context);
		addView(rightIcon);
	}

	/**
	 * 标题、说明为字符串资源,图标为图片资源,colorRes 为文字颜色;-1 表示不使用。第四项未使用
	 */
	public void setResInit(int titleStr, int iconRes, int contentStr, int unused, int rightIconRes, int colorRes) {
		setText(title, titleStr);
		setText(content, contentStr);
		setImage(icon, iconRes);
		setImage(rightIcon, rightIconRes);
		// With -1 the texts keep whatever colour they already had, including one set by an earlier
		// call.
		if (colorRes != -1) {
			int color = getResources().getColor(colorRes);
			title.setTextColor(color);
			content.setTextColor(color);
		}
	}

	private void setText(TextView view, int res) {
		// GONE rather than INVISIBLE, so a missing part takes no space. Visibility is set on every
		// call, so a later call can show the part again.
		view.setVisibility(res == -1 ? GONE : VISIBLE);
		if (res != -1) {
			view.setText(res);
		}
	}

	private void setImage(ImageView view, int res) {
		view.setVisibility(res == -1 ? GONE : VISIBLE);
		if (res != -1) {
			view.setImageResource(res);
		}
	}
}
