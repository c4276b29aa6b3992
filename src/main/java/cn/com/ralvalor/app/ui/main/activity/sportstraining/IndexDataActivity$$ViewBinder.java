/*
 * Connects IndexDataActivity's four view fields to its layout and releases them again. bind looks
 * each view up by id and casts it to the field's type, except topView, which is stored as a plain
 * View. unbind sets the same four fields back to null.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;


public class IndexDataActivity$$ViewBinder<T extends cn.com.ralvalor.app.ui.main.activity.sportstraining.IndexDataActivity> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field if the id is not in the layout, so
        // each of these four views has to exist in it.
        view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
        target.topView = view;
        view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.lv_program, "field 'lvProgram'");
        target.lvProgram = finder.castView(view, R.id.lv_program, "field 'lvProgram'");
        view = finder.findRequiredView(source, R.id.diagnose, "field 'diagnose'");
        target.diagnose = finder.castView(view, R.id.diagnose, "field 'diagnose'");
    }

    @Override
    public void unbind(T target) {
        target.topView = null;
        target.mTitleBar = null;
        target.lvProgram = null;
        target.diagnose = null;
    }
}
