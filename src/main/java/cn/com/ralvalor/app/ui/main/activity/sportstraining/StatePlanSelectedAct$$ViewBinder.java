/*
 * A ButterKnife binder: bind looks up four views by id in the source, casts them and assigns them
 * to StatePlanSelectedAct's fields. findRequiredView fails when an id is absent, and unbind clears
 * the fields.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.widget.TitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class StatePlanSelectedAct$$ViewBinder<T extends cn.com.ralvalor.app.ui.main.activity.sportstraining.StatePlanSelectedAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field names only label the failure when a required view is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_program, "field 'lvProgram'");
    target.lvProgram = finder.castView(view, R.id.lv_program, "field 'lvProgram'");
    view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep'");
    target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the activity's view references once ButterKnife.unbind is called
    // in onDestroy.
    target.topView = null;
    target.mTitleBar = null;
    target.lvProgram = null;
    target.nextStep = null;
  }
}
