/*
 * Attaches a MostPowerfulAdapter row holder's name text, selection checkbox and description text
 * from the given source view, failing on any missing id. unbind clears all three so the holder
 * drops its references to them.
 */
package cn.com.ralvalor.app.ui.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

public class MostPowerfulAdapter$ViewHolder$$ViewBinder<T extends MostPowerfulAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cb_select, "field 'cbSelect'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.cbSelect = null;
    target.tvContent = null;
  }
}
