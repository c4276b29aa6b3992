package cn.com.ralvalor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;

/**
 * 通用标题栏:左侧图标,居中标题,右侧回首页图标
 */
public class CommonTitleBar extends RelativeLayout {

	public interface OnLeftImageClick {
		void onClickLeftImage();
	}

	public interface OnBackToMainClick {
		void onBackToMainClick();
	}

	private ImageView left, home;
	private TextView title;

	public CommonTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.common_title_bar, this);
		left = (ImageView) findViewById(R.id.common_title_left);
		title = (TextView) findViewById(R.id.common_title_text);
		home = (ImageView) findViewById(R.id.common_title_home);
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setLeftImageVisible(boolean visible) {
		left.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setLeftImageClick(final OnLeftImageClick click) {
		left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				click.onClickLeftImage();
			}
		});
	}

	/** 显示回首页图标 */
	public void setBackToMain(final OnBackToMainClick click) {
		home.setVisibility(VISIBLE);
		home.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				click.onBackToMainClick();
			}
		});
	}
}
