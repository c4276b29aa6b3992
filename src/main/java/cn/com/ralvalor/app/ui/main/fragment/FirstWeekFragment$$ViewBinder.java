/*
 * Binds the fragment's views to its fields when its view is created, and releases them when the
 * view goes. bind looks up nineteen views under source by resource id: seven day text views, six
 * day lists and six day labels. It casts each view to its field's type and stores it on the
 * target. unbind sets those same nineteen fields back to null. bind must run before the fragment
 * touches any of these fields, and unbind runs after the view is torn down.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.widget.ListViewForScrollView;

/**
 * Generic over FirstWeekFragment and its subclasses, so one binder serves any of them; it assigns
 * the fields directly from another class, so they cannot be private.
 */
public class FirstWeekFragment$$ViewBinder<T extends FirstWeekFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines fetches a view with findRequiredView, which fails rather than returning
   * null when the id is absent under source, then castView converts it to the field's declared
   * type. The quoted string names the field in the error of either step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.monday_sports, "field 'mondaySports'");
    target.mondaySports = finder.castView(view, R.id.monday_sports, "field 'mondaySports'");
    view = finder.findRequiredView(source, R.id.tuesday_sports, "field 'tuesdaySports'");
    target.tuesdaySports = finder.castView(view, R.id.tuesday_sports, "field 'tuesdaySports'");
    view = finder.findRequiredView(source, R.id.wednesday_sports, "field 'wednesdaySports'");
    target.wednesdaySports = finder.castView(view, R.id.wednesday_sports, "field 'wednesdaySports'");
    view = finder.findRequiredView(source, R.id.thursday_sports, "field 'thursdaySports'");
    target.thursdaySports = finder.castView(view, R.id.thursday_sports, "field 'thursdaySports'");
    view = finder.findRequiredView(source, R.id.friday_sports, "field 'fridaySports'");
    target.fridaySports = finder.castView(view, R.id.friday_sports, "field 'fridaySports'");
    view = finder.findRequiredView(source, R.id.saturday_sports, "field 'saturdaySports'");
    target.saturdaySports = finder.castView(view, R.id.saturday_sports, "field 'saturdaySports'");
    view = finder.findRequiredView(source, R.id.sunday_sports, "field 'sundaySports'");
    target.sundaySports = finder.castView(view, R.id.sunday_sports, "field 'sundaySports'");
    // The six lists, Monday to Saturday, each receive their own adapter later in setOnClick.
    view = finder.findRequiredView(source, R.id.tv_selected_means_monday, "field 'tvSelectedMeansMonday'");
    target.tvSelectedMeansMonday = finder.castView(view, R.id.tv_selected_means_monday, "field 'tvSelectedMeansMonday'");
    view = finder.findRequiredView(source, R.id.tv_selected_means_tuesday, "field 'tvSelectedMeansTuesday'");
    target.tvSelectedMeansTuesday = finder.castView(view, R.id.tv_selected_means_tuesday, "field 'tvSelectedMeansTuesday'");
    view = finder.findRequiredView(source, R.id.tv_selected_means_wednesday, "field 'tvSelectedMeansWednesday'");
    target.tvSelectedMeansWednesday = finder.castView(view, R.id.tv_selected_means_wednesday, "field 'tvSelectedMeansWednesday'");
    view = finder.findRequiredView(source, R.id.tv_selected_means_thursday, "field 'tvSelectedMeansThursday'");
    target.tvSelectedMeansThursday = finder.castView(view, R.id.tv_selected_means_thursday, "field 'tvSelectedMeansThursday'");
    view = finder.findRequiredView(source, R.id.tv_selected_means_friday, "field 'tvSelectedMeansFriday'");
    target.tvSelectedMeansFriday = finder.castView(view, R.id.tv_selected_means_friday, "field 'tvSelectedMeansFriday'");
    view = finder.findRequiredView(source, R.id.tv_selected_means_saturday, "field 'tvSelectedMeansSaturday'");
    target.tvSelectedMeansSaturday = finder.castView(view, R.id.tv_selected_means_saturday, "field 'tvSelectedMeansSaturday'");
    // These six labels are the views that getMeans fills with fetched descriptions; Sunday has no
    // label or list here.
    view = finder.findRequiredView(source, R.id.tv_monday, "field 'tvMonday'");
    target.tvMonday = finder.castView(view, R.id.tv_monday, "field 'tvMonday'");
    view = finder.findRequiredView(source, R.id.tv_tuesday, "field 'tvTuesday'");
    target.tvTuesday = finder.castView(view, R.id.tv_tuesday, "field 'tvTuesday'");
    view = finder.findRequiredView(source, R.id.tv_wednesday, "field 'tvWednesday'");
    target.tvWednesday = finder.castView(view, R.id.tv_wednesday, "field 'tvWednesday'");
    view = finder.findRequiredView(source, R.id.tv_thursday, "field 'tvThursday'");
    target.tvThursday = finder.castView(view, R.id.tv_thursday, "field 'tvThursday'");
    view = finder.findRequiredView(source, R.id.tv_friday, "field 'tvFriday'");
    target.tvFriday = finder.castView(view, R.id.tv_friday, "field 'tvFriday'");
    view = finder.findRequiredView(source, R.id.tv_saturday, "field 'tvSaturday'");
    target.tvSaturday = finder.castView(view, R.id.tv_saturday, "field 'tvSaturday'");
  }

  /**
   * Clearing every bound field drops the references to the destroyed view hierarchy. It is reached
   * through ButterKnife.unbind in onDestroyView, and any use of these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.mondaySports = null;
    target.tuesdaySports = null;
    target.wednesdaySports = null;
    target.thursdaySports = null;
    target.fridaySports = null;
    target.saturdaySports = null;
    target.sundaySports = null;
    target.tvSelectedMeansMonday = null;
    target.tvSelectedMeansTuesday = null;
    target.tvSelectedMeansWednesday = null;
    target.tvSelectedMeansThursday = null;
    target.tvSelectedMeansFriday = null;
    target.tvSelectedMeansSaturday = null;
    target.tvMonday = null;
    target.tvTuesday = null;
    target.tvWednesday = null;
    target.tvThursday = null;
    target.tvFriday = null;
    target.tvSaturday = null;
  }
}
