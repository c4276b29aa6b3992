/*
 * Attaches the SelectedMeansChildAdapter row holder's single text view, found under the tv_item
 * id. unbind clears it so the holder drops the reference.
 */
package cn.com.ralvalor.app.ui.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

public class SelectedMeansChildAdapter$ViewHolder$$ViewBinder<T extends SelectedMeansChildAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_item, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
  }
}
