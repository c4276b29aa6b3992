/*
 * Looks up the name label and select checkbox of a StatePlanAdapter row by resource ID and stores
 * them in the holder; unbind clears both fields so the holder no longer references the row's
 * views.
 */
package cn.com.ralvalor.app.ui.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

public class StatePlanAdapter$ViewHolder$$ViewBinder<T extends StatePlanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cb_select, "field 'cbSelect'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.cbSelect = null;
  }
}
