/*
 * Binds CalculateResultAct's four view fields by id from a source and clears them on unbind. Each
 * lookup fails with a message naming the field when the view is missing, and castView converts the
 * view to the field's declared type. unbind nulls the same four fields.
 */
package cn.com.ralvalor.app.ui.main.activity.sportsnutrition;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.widget.TitleBar;

public class CalculateResultAct$$ViewBinder<T extends CalculateResultAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    // btnCalculate must be a Button in the layout to match its field type.
    view = finder.findRequiredView(source, R.id.btn_calculate, "field 'btnCalculate'");
    target.btnCalculate = finder.castView(view, R.id.btn_calculate, "field 'btnCalculate'");
  }

  @Override public void unbind(T target) {
    target.topView = null;
    target.mTitleBar = null;
    target.tvResult = null;
    target.btnCalculate = null;
  }
}
