/*
 * Wires the agreement screen's views into TrainingAgreementAct. bind looks up each required view
 * by id in the given source and stores it, casting wherever the field type is narrower than View.
 * unbind clears the same six fields so the activity stops holding them.
 */
package cn.com.ralvalor.app.ui.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

public class TrainingAgreementAct$$ViewBinder<T extends TrainingAgreementAct>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // topView is a plain View field, so the found view is stored without the cast used for the
    // other five.
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.m_titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.m_titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement'");
    target.cbAgreement = finder.castView(view, R.id.cb_agreement, "field 'cbAgreement'");
    view = finder.findRequiredView(source, R.id.useragree, "field 'useragree'");
    target.useragree = finder.castView(view, R.id.useragree, "field 'useragree'");
    view = finder.findRequiredView(source, R.id.btn_agreement, "field 'btnAgreement'");
    target.btnAgreement = finder.castView(view, R.id.btn_agreement, "field 'btnAgreement'");
  }

  @Override public void unbind(T target) {
    target.topView = null;
    target.mTitleBar = null;
    target.tvAgreement = null;
    target.cbAgreement = null;
    target.useragree = null;
    target.btnAgreement = null;
  }
}
