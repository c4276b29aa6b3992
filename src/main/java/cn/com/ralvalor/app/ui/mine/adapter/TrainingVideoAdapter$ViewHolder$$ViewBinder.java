/*
 * Binds the six ViewHolder fields of TrainingVideoAdapter to views found by ID inside a row, and
 * clears them again on unbind.
 */
package cn.com.ralvalor.app.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

public class TrainingVideoAdapter$ViewHolder$$ViewBinder<T extends cn.com.ralvalor.app.ui.mine.adapter.TrainingVideoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.item_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.item_video_name, "field 'itemVideoName'");
    target.itemVideoName = finder.castView(view, R.id.item_video_name, "field 'itemVideoName'");
    view = finder.findRequiredView(source, R.id.item_video_content, "field 'itemVideoContent'");
    target.itemVideoContent = finder.castView(view, R.id.item_video_content, "field 'itemVideoContent'");
    view = finder.findRequiredView(source, R.id.item_video_price, "field 'itemVideoPrice'");
    target.itemVideoPrice = finder.castView(view, R.id.item_video_price, "field 'itemVideoPrice'");
    view = finder.findRequiredView(source, R.id.item_video_rl, "field 'itemVideoRl'");
    target.itemVideoRl = finder.castView(view, R.id.item_video_rl, "field 'itemVideoRl'");
    view = finder.findRequiredView(source, R.id.pay_wares, "field 'payWares'");
    target.payWares = finder.castView(view, R.id.pay_wares, "field 'payWares'");
  }

  @Override
  public void unbind(T target) {
    target.itemImage = null;
    target.itemVideoName = null;
    target.itemVideoContent = null;
    target.itemVideoPrice = null;
    target.itemVideoRl = null;
    target.payWares = null;
  }
}
