package cn.com.ralvalor.app.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

/**
 * Binds the three ViewHolder fields. findRequiredView throws if tv_name, tv_range or et_unit is
 * missing from the row layout.
 */
public class StatePlanSelectedAdapter$ViewHolder$$ViewBinder<T extends StatePlanSelectedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_range, "field 'tvRange'");
    target.tvRange = (TextView) finder.castView(view, R.id.tv_range, "field 'tvRange'");
    view = (View) finder.findRequiredView(source, R.id.et_unit, "field 'etUnit'");
    target.etUnit = (EditText) finder.castView(view, R.id.et_unit, "field 'etUnit'");
  }

  /**
   * Drops all three bound views from the holder.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvRange = null;
    target.etUnit = null;
  }
}
