/*
 * A dialog with the given theme whose content is the change-e-mail layout; it adds no behaviour of
 * its own.
 */
package cn.com.ralvalor.app.widget.wheel;

import android.app.Dialog;
import android.content.Context;

import cn.com.ralvalor.app.R;

/**
 * 修改邮箱后提示验证邮件已发送:tv_email 邮箱,btn_validate 确定
 */
public class ChangeEmailDialog extends Dialog {

	public ChangeEmailDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog_change_email);
	}
}
