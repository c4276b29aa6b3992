/*
 * Binds RemoteGuidanceAct's seven view fields to views found by id in a source, and clears them
 * again. bind looks up each id, casts the view to the field's declared type and stores it on the
 * target. unbind sets the same seven fields back to null. The fields are package-private in the
 * activity so this class can write to them.
 */
package cn.com.ralvalor.app.ui.main.activity.remoteguidance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.widget.TitleBar;

public class RemoteGuidanceAct$$ViewBinder<T extends RemoteGuidanceAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent, so every one
    // of these views must exist in the layout. topView is stored as a plain View with no cast.
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rb_train, "field 'rbTrain'");
    target.rbTrain = finder.castView(view, R.id.rb_train, "field 'rbTrain'");
    view = finder.findRequiredView(source, R.id.rb_nutrition, "field 'rbNutrition'");
    target.rbNutrition = finder.castView(view, R.id.rb_nutrition, "field 'rbNutrition'");
    view = finder.findRequiredView(source, R.id.rb_guidance, "field 'rbGuidance'");
    target.rbGuidance = finder.castView(view, R.id.rb_guidance, "field 'rbGuidance'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
    view = finder.findRequiredView(source, R.id.rg_items, "field 'rgItems'");
    target.rgItems = finder.castView(view, R.id.rg_items, "field 'rgItems'");
  }

  @Override public void unbind(T target) {
    // Clears the references so the target stops holding its views; RemoteGuidanceAct calls this
    // through ButterKnife.unbind in onDestroy.
    target.topView = null;
    target.mTitleBar = null;
    target.rbTrain = null;
    target.rbNutrition = null;
    target.rbGuidance = null;
    target.flContainer = null;
    target.rgItems = null;
  }
}
