/*
 * Binds RemoteGuidanceFragment's three views by id, and clears them again. bind finds each
 * required view in the source, casts it and assigns it to the matching field; the description
 * string names that field in the error ButterKnife raises when a view is missing. unbind sets the
 * same three fields to null.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RemoteGuidanceFragment$$ViewBinder<T extends RemoteGuidanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_choose, "field 'btnChoose'");
    target.btnChoose = finder.castView(view, R.id.btn_choose, "field 'btnChoose'");
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'llTip'");
    target.llTip = finder.castView(view, R.id.ll_tip, "field 'llTip'");
    view = finder.findRequiredView(source, R.id.lv_remote_guidance, "field 'lvRemoteGuidance'");
    target.lvRemoteGuidance = finder.castView(view, R.id.lv_remote_guidance, "field 'lvRemoteGuidance'");
  }

  @Override public void unbind(T target) {
    target.btnChoose = null;
    target.llTip = null;
    target.lvRemoteGuidance = null;
  }
}
