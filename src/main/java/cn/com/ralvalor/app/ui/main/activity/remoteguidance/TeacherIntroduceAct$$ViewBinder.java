/*
 * Binds TeacherIntroduceAct's seven view fields by id from a source and nulls them on unbind. bind
 * looks up each id, fails with a message naming the field when a view is missing or has the wrong
 * type, and stores the cast view. unbind reverses every assignment.
 */
package cn.com.ralvalor.app.ui.main.activity.remoteguidance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.widget.CircleImageView;
import cn.com.ralvalor.app.widget.TitleBar;

public class TeacherIntroduceAct$$ViewBinder<T extends TeacherIntroduceAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    // ivIcon is cast to CircleImageView, so the layout's iv_icon must be that widget or a subclass
    // of it.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_guide_count, "field 'tvGuideCount'");
    target.tvGuideCount = finder.castView(view, R.id.tv_guide_count, "field 'tvGuideCount'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tv_fee, "field 'tvFee'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
    target.tvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'tvIntroduction'");
  }

  @Override public void unbind(T target) {
    // Called through ButterKnife.unbind in TeacherIntroduceAct.onDestroy; after that, calling a
    // method on any of these fields throws a NullPointerException.
    target.topView = null;
    target.mTitleBar = null;
    target.ivIcon = null;
    target.tvTeacherName = null;
    target.tvGuideCount = null;
    target.tvFee = null;
    target.tvIntroduction = null;
  }
}
