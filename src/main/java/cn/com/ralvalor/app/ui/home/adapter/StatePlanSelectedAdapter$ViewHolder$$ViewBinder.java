/*
 * Binds a StatePlanSelectedAdapter row's name label, range label and value input by resource ID
 * into the holder, and nulls all three on unbind. Each lookup is required, so a layout lacking one
 * of these IDs fails here with the quoted field name in the message.
 */
package cn.com.ralvalor.app.ui.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

public class StatePlanSelectedAdapter$ViewHolder$$ViewBinder<T extends StatePlanSelectedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_range, "field 'tvRange'");
    target.tvRange = finder.castView(view, R.id.tv_range, "field 'tvRange'");
    view = finder.findRequiredView(source, R.id.et_unit, "field 'etUnit'");
    target.etUnit = finder.castView(view, R.id.et_unit, "field 'etUnit'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvRange = null;
    target.etUnit = null;
  }
}
