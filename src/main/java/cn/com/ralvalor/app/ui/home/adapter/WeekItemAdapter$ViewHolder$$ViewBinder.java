/*
 * Binds a WeekItemAdapter row's English and Chinese day labels, its training text and its nested
 * list view by resource ID into the holder, and nulls all four on unbind.
 */
package cn.com.ralvalor.app.ui.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

public class WeekItemAdapter$ViewHolder$$ViewBinder<T extends WeekItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_en, "field 'tvEn'");
    target.tvEn = finder.castView(view, R.id.tv_en, "field 'tvEn'");
    view = finder.findRequiredView(source, R.id.tv_ch, "field 'tvCh'");
    target.tvCh = finder.castView(view, R.id.tv_ch, "field 'tvCh'");
    view = finder.findRequiredView(source, R.id.monday_sports, "field 'mondaySports'");
    target.mondaySports = finder.castView(view, R.id.monday_sports, "field 'mondaySports'");
    // castView casts to the holder field's type, so the lv_selected_means view in the layout must
    // be a ListViewForScrollView.
    view = finder.findRequiredView(source, R.id.lv_selected_means, "field 'lvSelectedMeans'");
    target.lvSelectedMeans = finder.castView(view, R.id.lv_selected_means, "field 'lvSelectedMeans'");
  }

  @Override public void unbind(T target) {
    target.tvEn = null;
    target.tvCh = null;
    target.mondaySports = null;
    target.lvSelectedMeans = null;
  }
}
