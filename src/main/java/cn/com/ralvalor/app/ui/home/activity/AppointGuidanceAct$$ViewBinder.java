/*
 * Wires the four views of AppointGuidanceAct by resource id into the activity's fields, and clears
 * them again in unbind. findRequiredView fails when an id is missing from the layout. castView
 * converts each view to its field's declared type, while topView is stored as a plain View.
 */
package cn.com.ralvalor.app.ui.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

public class AppointGuidanceAct$$ViewBinder<T extends AppointGuidanceAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.MyTable, "field 'MyTable'");
    target.MyTable = finder.castView(view, R.id.MyTable, "field 'MyTable'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  /**
   * Nulls the same four fields that bind set, so the activity stops holding the view tree after
   * teardown.
   */
  @Override public void unbind(T target) {
    target.topView = null;
    target.mTitleBar = null;
    target.MyTable = null;
    target.scrollView = null;
  }
}
