package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.widget.TitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class IndexDataActivity$$ViewBinder<T extends cn.com.ralvalor.app.ui.main.activity.sportstraining.IndexDataActivity> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, so the layout must contain all four
        // views.
        view = (View) finder.findRequiredView(source, R.id.topView, "field 'topView'");
        target.topView = view;
        view = (View) finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.lv_program, "field 'lvProgram'");
        target.lvProgram = (PullToRefreshListView) finder.castView(view, R.id.lv_program, "field 'lvProgram'");
        view = (View) finder.findRequiredView(source, R.id.diagnose, "field 'diagnose'");
        target.diagnose = (Button) finder.castView(view, R.id.diagnose, "field 'diagnose'");
    }

    @Override
    public void unbind(T target) {
        // Runs through ButterKnife.unbind in onDestroy; the view fields are null afterwards.
        target.topView = null;
        target.mTitleBar = null;
        target.lvProgram = null;
        target.diagnose = null;
    }
}
