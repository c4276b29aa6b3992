/*
 * Looks up each view the sports nutrition screen needs by its resource id in the given source and
 * stores it in the matching field of the target activity. unbind clears the same seven fields to
 * null so the activity stops holding its views once it is torn down.
 */
package cn.com.ralvalor.app.ui.main.activity.sportsnutrition;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

public class SportsPabulumMethodActivity$$ViewBinder<T extends cn.com.ralvalor.app.ui.main.activity.sportsnutrition.SportsPabulumMethodActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field name in its message if the id is absent, so a layout
    // without this id breaks binding. topView is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.m_titleBar, "field 'mTitleBar'");
    // castView converts the found view to the field's declared type, here TitleBar. The same field
    // description is reused for any error.
    target.mTitleBar = finder.castView(view, R.id.m_titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_principle, "field 'tvPrinciple'");
    target.tvPrinciple = finder.castView(view, R.id.tv_principle, "field 'tvPrinciple'");
    view = finder.findRequiredView(source, R.id.tv_daily_diet, "field 'tvDailyDiet'");
    target.tvDailyDiet = finder.castView(view, R.id.tv_daily_diet, "field 'tvDailyDiet'");
    view = finder.findRequiredView(source, R.id.tv_supply_pre, "field 'tvSupplyPre'");
    target.tvSupplyPre = finder.castView(view, R.id.tv_supply_pre, "field 'tvSupplyPre'");
    view = finder.findRequiredView(source, R.id.tv_supply_ing, "field 'tvSupplyIng'");
    target.tvSupplyIng = finder.castView(view, R.id.tv_supply_ing, "field 'tvSupplyIng'");
    view = finder.findRequiredView(source, R.id.tv_supply_aft, "field 'tvSupplyAft'");
    target.tvSupplyAft = finder.castView(view, R.id.tv_supply_aft, "field 'tvSupplyAft'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind filled, so none of them may be read after unbind.
    target.topView = null;
    target.mTitleBar = null;
    target.tvPrinciple = null;
    target.tvDailyDiet = null;
    target.tvSupplyPre = null;
    target.tvSupplyIng = null;
    target.tvSupplyAft = null;
  }
}
