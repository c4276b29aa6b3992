/*
 * Connects ChangePhoneAct's five view fields to their layout IDs. bind resolves the title bar, the
 * phone and code inputs, the send-code button and the complete button, in that order, each as a
 * required view cast to the field's type. unbind clears the same five fields to null.
 */
package cn.com.ralvalor.app.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.widget.TitleBar;

public class ChangePhoneAct$$ViewBinder<T extends ChangePhoneAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so binding stops at the first ID the layout lacks, and the quoted
    // string names that field in the error.
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.show_code_btn, "field 'showCodeBtn'");
    target.showCodeBtn = finder.castView(view, R.id.show_code_btn, "field 'showCodeBtn'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.etPhone = null;
    target.etCode = null;
    target.showCodeBtn = null;
    target.btnComplete = null;
  }
}
