/*
 * Generated view binding for the profile-completion screen: bind looks up each annotated view in
 * the inflated layout and stores it in the matching field of the activity, and unbind clears those
 * fields again. ButterKnife.bind(activity) reaches this class and calls bind with a finder and the
 * activity as source, so every field is set before the activity's own setup code touches it;
 * ButterKnife.unbind calls unbind.
 */
package cn.com.ralvalor.app.ui.login.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

/**
 * The type bound keeps target to PerfectDataActivity or a subclass, because the field assignments
 * below write directly to its package-visible fields, which only works from the same package.
 */
public class PerfectDataActivity$$ViewBinder<T extends cn.com.ralvalor.app.ui.login.activity.PerfectDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView call fails with an exception
    // naming the field when the id is missing, so a layout without any of these ids stops binding
    // at that point instead of leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    // topView is declared as a plain View, so the looked-up view is stored without the castView
    // step the typed fields go through.
    target.topView = view;
    view = finder.findRequiredView(source, R.id.m_titleBar, "field 'mTitleBar'");
    // castView converts the found View to the declared field type, here CommonTitleBar, and
    // reports the field name if the layout holds a different widget class under this id.
    target.mTitleBar = finder.castView(view, R.id.m_titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_age, "field 'etAge'");
    target.etAge = finder.castView(view, R.id.et_age, "field 'etAge'");
    view = finder.findRequiredView(source, R.id.et_height, "field 'etHeight'");
    target.etHeight = finder.castView(view, R.id.et_height, "field 'etHeight'");
    view = finder.findRequiredView(source, R.id.et_weight, "field 'etWeight'");
    target.etWeight = finder.castView(view, R.id.et_weight, "field 'etWeight'");
    view = finder.findRequiredView(source, R.id.cb_male, "field 'cbMale'");
    target.cbMale = finder.castView(view, R.id.cb_male, "field 'cbMale'");
    view = finder.findRequiredView(source, R.id.cb_female, "field 'cbFemale'");
    target.cbFemale = finder.castView(view, R.id.cb_female, "field 'cbFemale'");
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'");
    target.tvProvince = finder.castView(view, R.id.tv_province, "field 'tvProvince'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.et_academy, "field 'etAcademy'");
    target.etAcademy = finder.castView(view, R.id.et_academy, "field 'etAcademy'");
    view = finder.findRequiredView(source, R.id.et_guide_teacher, "field 'etGuideTeacher'");
    target.etGuideTeacher = finder.castView(view, R.id.et_guide_teacher, "field 'etGuideTeacher'");
    view = finder.findRequiredView(source, R.id.start_btn, "field 'startBtn'");
    target.startBtn = finder.castView(view, R.id.start_btn, "field 'startBtn'");
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    view = finder.findRequiredView(source, R.id.ll_province, "field 'llProvince'");
    target.llProvince = finder.castView(view, R.id.ll_province, "field 'llProvince'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
    view = finder.findRequiredView(source, R.id.ll_university, "field 'llUniversity'");
    target.llUniversity = finder.castView(view, R.id.ll_university, "field 'llUniversity'");
    view = finder.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher'");
    target.llTeacher = finder.castView(view, R.id.ll_teacher, "field 'llTeacher'");
    view = finder.findRequiredView(source, R.id.ll_age, "field 'llAge'");
    target.llAge = finder.castView(view, R.id.ll_age, "field 'llAge'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is reset to null, so the activity no longer holds its view tree
    // after onDestroy calls ButterKnife.unbind.
    target.topView = null;
    target.mTitleBar = null;
    target.etName = null;
    target.etAge = null;
    target.etHeight = null;
    target.etWeight = null;
    target.cbMale = null;
    target.cbFemale = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.etAcademy = null;
    target.etGuideTeacher = null;
    target.startBtn = null;
    target.rlSex = null;
    target.llProvince = null;
    target.llCity = null;
    target.llUniversity = null;
    target.llTeacher = null;
    target.llAge = null;
  }
}
