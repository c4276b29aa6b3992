/*
 * Binds and releases the one list field of SportsTrainingFragment. bind looks up lv_sports_train
 * as a required view and casts it into lvSportsTrain; unbind sets that field back to null.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SportsTrainingFragment$$ViewBinder<T extends SportsTrainingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Because the lookup is required, a missing view raises an error, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.lv_sports_train, "field 'lvSportsTrain'");
    target.lvSportsTrain = finder.castView(view, R.id.lv_sports_train, "field 'lvSportsTrain'");
  }

  @Override public void unbind(T target) {
    target.lvSportsTrain = null;
  }
}
