/*
 * Fills the five annotated view fields of SportsTonicDetailsActivity from its layout by id, and
 * clears them again in unbind.
 */
package cn.com.ralvalor.app.ui.main.activity.sportsnutrition;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

public class SportsTonicDetailsActivity$$ViewBinder<T extends SportsTonicDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the quoted field name is used in that error
    // message.
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.m_titleBar, "field 'm_titleBar'");
    // castView converts the found view to the field's declared type.
    target.m_titleBar = finder.castView(view, R.id.m_titleBar, "field 'm_titleBar'");
    view = finder.findRequiredView(source, R.id.tv_effect, "field 'tvEffect'");
    target.tvEffect = finder.castView(view, R.id.tv_effect, "field 'tvEffect'");
    view = finder.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin'");
    target.tvOrigin = finder.castView(view, R.id.tv_origin, "field 'tvOrigin'");
    view = finder.findRequiredView(source, R.id.tv_quantityDemanded, "field 'tvQuantityDemanded'");
    target.tvQuantityDemanded = finder.castView(view, R.id.tv_quantityDemanded, "field 'tvQuantityDemanded'");
  }

  /**
   * Drops every view reference so the activity stops holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.topView = null;
    target.m_titleBar = null;
    target.tvEffect = null;
    target.tvOrigin = null;
    target.tvQuantityDemanded = null;
  }
}
