/*
 * Inflates the title bar layout into itself and exposes setters for its back icon, left icon,
 * title, two right-hand texts, right icon and count badge. Each view is looked up once in the
 * constructor. The setters only change that view's text, image, colour, visibility or click
 * listener.
 */
package cn.com.ralvalor.app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;

/**
 * 标题栏:左侧返回/导航图标,居中标题,右侧两个文字按钮和带数量角标的图标
 */
public class TitleBar extends RelativeLayout {

	private ImageView back, leftImg, rightImg;
	private TextView title, right, right2, basketCount;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.title_bar, this);
		back = (ImageView) findViewById(R.id.title_back);
		leftImg = (ImageView) findViewById(R.id.title_left_img);
		title = (TextView) findViewById(R.id.title_text);
		right = (TextView) findViewById(R.id.title_right_text);
		right2 = (TextView) findViewById(R.id.title_right2_text);
		rightImg = (ImageView) findViewById(R.id.title_right_img);
		basketCount = (TextView) findViewById(R.id.title_basket_count);
		// 默认返回即关闭当前页面
		back.setOnClickListener(new OnClickListener() {
			// The default back action casts the context to Activity, so the bar must be inflated
			// with an Activity context; any other context throws ClassCastException on the first
			// click.
			@Override
			public void onClick(View v) {
				((Activity) getContext()).finish();
			}
		});
	}

	/**
	 * Changes visibility only; the current click listener stays.
	 */
	public void setBack(boolean show) {
		back.setVisibility(show ? VISIBLE : GONE);
	}

	/** 返回按钮改为执行listener */
	public void setBackResult(OnClickListener listener) {
		// Replaces the default finish-on-click, so the page stays open unless the listener closes
		// it.
		back.setVisibility(VISIBLE);
		back.setOnClickListener(listener);
	}

	public void setNav(boolean show) {
		leftImg.setVisibility(show ? VISIBLE : GONE);
	}

	public void setLeftImg(int res, OnClickListener listener) {
		leftImg.setImageResource(res);
		leftImg.setOnClickListener(listener);
		leftImg.setVisibility(VISIBLE);
	}

	public void setRight(boolean show) {
		rightImg.setVisibility(show ? VISIBLE : GONE);
	}

	public void setRightImg(int res, OnClickListener listener) {
		rightImg.setImageResource(res);
		rightImg.setOnClickListener(listener);
		rightImg.setVisibility(VISIBLE);
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	/**
	 * Takes a colour resource id, not a colour value, and resolves it through the resources; the
	 * right-hand colour setters follow the same rule.
	 */
	public void setTitleColor(int colorRes) {
		title.setTextColor(getResources().getColor(colorRes));
	}

	public void setTitleRight(String text) {
		right.setText(text);
		right.setVisibility(VISIBLE);
	}

	public void setTitleRightClick(String text, OnClickListener listener) {
		setTitleRight(text);
		right.setOnClickListener(listener);
	}

	public void setTitleRightColor(int colorRes) {
		right.setTextColor(getResources().getColor(colorRes));
	}

	/**
	 * Hides the view but keeps its click listener, so a later setTitleRight shows it with the old
	 * click.
	 */
	public void setTitleRightGone() {
		right.setVisibility(GONE);
	}

	public void setTitleRight2Click(String text, OnClickListener listener) {
		right2.setText(text);
		right2.setOnClickListener(listener);
		right2.setVisibility(VISIBLE);
	}

	public void setTitleRight2Color(int colorRes) {
		right2.setTextColor(getResources().getColor(colorRes));
	}

	/** 右侧图标上的数量角标,空串时隐藏 */
	public void setBasketCount(String count) {
		basketCount.setText(count);
		// count must not be null. An empty string hides the badge; any other string, even "0",
		// shows it.
		basketCount.setVisibility(count.length() > 0 ? VISIBLE : GONE);
	}
}
