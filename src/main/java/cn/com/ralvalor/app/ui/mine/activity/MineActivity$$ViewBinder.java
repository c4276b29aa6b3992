/*
 * Binds the ten annotated view fields of MineActivity to the views with matching ids, and clears
 * them again on unbind. bind looks each id up in source. findRequiredView fails with the given
 * field description if the id is missing, and castView converts the view to the field's declared
 * type. MineActivity reaches this class through ButterKnife.bind and ButterKnife.unbind.
 */
package cn.com.ralvalor.app.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

public class MineActivity$$ViewBinder<T extends cn.com.ralvalor.app.ui.mine.activity.MineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.my_training, "field 'myTraining'");
    target.myTraining = finder.castView(view, R.id.my_training, "field 'myTraining'");
    view = finder.findRequiredView(source, R.id.my_video_watched, "field 'myVideoWatched'");
    target.myVideoWatched = finder.castView(view, R.id.my_video_watched, "field 'myVideoWatched'");
    view = finder.findRequiredView(source, R.id.my_order, "field 'myOrder'");
    target.myOrder = finder.castView(view, R.id.my_order, "field 'myOrder'");
    view = finder.findRequiredView(source, R.id.my_appointment, "field 'myAppointment'");
    target.myAppointment = finder.castView(view, R.id.my_appointment, "field 'myAppointment'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.m_titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.m_titleBar, "field 'mTitleBar'");
    // topView is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.head_photo_ll, "field 'headPhotoLl'");
    target.headPhotoLl = finder.castView(view, R.id.head_photo_ll, "field 'headPhotoLl'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  /**
   * Nulls every bound field so the activity holds no view references after unbinding; MineActivity
   * does this in onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.myTraining = null;
    target.myVideoWatched = null;
    target.myOrder = null;
    target.myAppointment = null;
    target.ivIcon = null;
    target.tvName = null;
    target.mTitleBar = null;
    target.topView = null;
    target.headPhotoLl = null;
    target.gridview = null;
  }
}
