/*
 * Copies views from the PersonDataActivity layout into the activity's fields, one findRequiredView
 * and castView pair per field, and clears the same 29 fields again in unbind. bind runs when
 * PersonDataActivity.findviewById calls ButterKnife.bind(this). initView calls findviewById before
 * setOnClick, so every field that setOnClick uses is filled before its listener is attached.
 */
package cn.com.ralvalor.app.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.widget.CircleImageView;
import cn.com.ralvalor.app.widget.TitleBar;

/**
 * The bound type T lets bind write the fields directly. Those fields have package access in
 * PersonDataActivity, so this class has to stay in the same package.
 */
public class PersonDataActivity$$ViewBinder<T extends PersonDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that finder searches; for ButterKnife.bind(activity) it is the activity
   * itself. Pairs run in order through the shared local view. If an ID is missing,
   * findRequiredView throws at that field and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the exception that findRequiredView throws when
    // R.id.mTitleBar is absent. castView reuses the same text when the view's class does not fit
    // the field type, which is TitleBar here.
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.head_portrait, "field 'headPortrait'");
    target.headPortrait = finder.castView(view, R.id.head_portrait, "field 'headPortrait'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.change_username_rl, "field 'changeUsernameRl'");
    target.changeUsernameRl = finder.castView(view, R.id.change_username_rl, "field 'changeUsernameRl'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.rl_telephone, "field 'rlTelephone'");
    target.rlTelephone = finder.castView(view, R.id.rl_telephone, "field 'rlTelephone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.rl_email, "field 'rlEmail'");
    target.rlEmail = finder.castView(view, R.id.rl_email, "field 'rlEmail'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.change_age, "field 'changeAge'");
    target.changeAge = finder.castView(view, R.id.change_age, "field 'changeAge'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.rl_height, "field 'rlHeight'");
    target.rlHeight = finder.castView(view, R.id.rl_height, "field 'rlHeight'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.rl_weight, "field 'rlWeight'");
    target.rlWeight = finder.castView(view, R.id.rl_weight, "field 'rlWeight'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.rl_school, "field 'rlSchool'");
    target.rlSchool = finder.castView(view, R.id.rl_school, "field 'rlSchool'");
    view = finder.findRequiredView(source, R.id.tv_realName, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_realName, "field 'tvRealName'");
    view = finder.findRequiredView(source, R.id.rl_realName, "field 'rlRealName'");
    target.rlRealName = finder.castView(view, R.id.rl_realName, "field 'rlRealName'");
    // castView takes its target type from the field, so cb_man has to be a CheckBox in the layout.
    // PersonDataActivity.setOnClick later makes the four check boxes behave as two exclusive
    // pairs.
    view = finder.findRequiredView(source, R.id.cb_man, "field 'cbMan'");
    target.cbMan = finder.castView(view, R.id.cb_man, "field 'cbMan'");
    view = finder.findRequiredView(source, R.id.cb_woman, "field 'cbWoman'");
    target.cbWoman = finder.castView(view, R.id.cb_woman, "field 'cbWoman'");
    view = finder.findRequiredView(source, R.id.tv_tutor, "field 'tvTutor'");
    target.tvTutor = finder.castView(view, R.id.tv_tutor, "field 'tvTutor'");
    view = finder.findRequiredView(source, R.id.rl_tutor, "field 'rlTutor'");
    target.rlTutor = finder.castView(view, R.id.rl_tutor, "field 'rlTutor'");
    view = finder.findRequiredView(source, R.id.cb_highSchool, "field 'cbHighSchool'");
    target.cbHighSchool = finder.castView(view, R.id.cb_highSchool, "field 'cbHighSchool'");
    view = finder.findRequiredView(source, R.id.cb_university, "field 'cbUniversity'");
    target.cbUniversity = finder.castView(view, R.id.cb_university, "field 'cbUniversity'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity'");
    target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'");
  }

  /**
   * Sets every field that bind assigned back to null, so the activity holds no view references
   * after unbinding. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.headImg = null;
    target.headPortrait = null;
    target.tvName = null;
    target.changeUsernameRl = null;
    target.tvPhone = null;
    target.rlTelephone = null;
    target.tvEmail = null;
    target.rlEmail = null;
    target.tvAge = null;
    target.changeAge = null;
    target.tvHeight = null;
    target.rlHeight = null;
    target.tvWeight = null;
    target.rlWeight = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvSchool = null;
    target.rlSchool = null;
    target.tvRealName = null;
    target.rlRealName = null;
    target.cbMan = null;
    target.cbWoman = null;
    target.tvTutor = null;
    target.rlTutor = null;
    target.cbHighSchool = null;
    target.cbUniversity = null;
    target.tvCity = null;
    target.rlCity = null;
  }
}
