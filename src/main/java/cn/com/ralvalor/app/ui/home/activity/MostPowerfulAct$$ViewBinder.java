/*
 * Wires the four views of MostPowerfulAct by resource id into the activity's fields, and clears
 * them in unbind. findRequiredView fails when a view is missing. castView gives mTitleBar, lvItem
 * and tvMax their declared types, while topView stays a plain View.
 */
package cn.com.ralvalor.app.ui.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;


public class MostPowerfulAct$$ViewBinder<T extends MostPowerfulAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_item, "field 'lvItem'");
    target.lvItem = finder.castView(view, R.id.lv_item, "field 'lvItem'");
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.tv_max, "field 'tvMax'");
    target.tvMax = finder.castView(view, R.id.tv_max, "field 'tvMax'");
  }

  /**
   * Clears every field set in bind, so the activity no longer references its views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.lvItem = null;
    target.topView = null;
    target.tvMax = null;
  }
}
