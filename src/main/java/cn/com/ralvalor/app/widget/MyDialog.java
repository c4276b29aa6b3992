/*
 * A themed dialog whose content view is always the dialog_my layout, which is set in the
 * constructor.
 */
package cn.com.ralvalor.app.widget;

import android.app.Dialog;
import android.content.Context;

import cn.com.ralvalor.app.R;

/**
 * 提示对话框:tv_message 文字,btn_cancel(默认隐藏)和 btn_back 两个按钮
 */
public class MyDialog extends Dialog {

	public MyDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog_my);
	}
}
