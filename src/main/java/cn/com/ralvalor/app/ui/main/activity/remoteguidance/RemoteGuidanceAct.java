/*
 * Hosts three tabs, switching among a training, a nutrition and a guidance fragment inside one
 * container as the user checks radio buttons. initView binds the views, sizes the status-bar
 * spacer, then adds all three fragments with only the training one shown, and records it as
 * currentFragment. onCheckedChanged passes currentFragment and the chosen fragment to
 * FragManager.changeFrag, then updates currentFragment. That field must therefore always name the
 * fragment now showing.
 */
package cn.com.ralvalor.app.ui.main.activity.remoteguidance;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.activity.BaseFragment;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.main.fragment.RemoteGuidanceFragment;
import cn.com.ralvalor.app.ui.main.fragment.SportsNutritionFragment;
import cn.com.ralvalor.app.ui.main.fragment.SportsTrainingFragment;
import cn.com.ralvalor.app.ui.manager.FragManager;
import cn.com.ralvalor.app.widget.TitleBar;

public class RemoteGuidanceAct extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
    @Bind(R.id.topView)
    View topView;
    @Bind(R.id.mTitleBar)
    TitleBar mTitleBar;
    @Bind(R.id.rb_train)
     RadioButton rbTrain;
    @Bind(R.id.rb_nutrition)
     RadioButton rbNutrition;
    @Bind(R.id.rb_guidance)
     RadioButton rbGuidance;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;
    @Bind(R.id.rg_items)
    RadioGroup rgItems;

    /**
     * Created once in initView and reused on every tab switch; the same instances are passed to
     * changeFrag each time.
     */
    SportsTrainingFragment sportsTrainingFragment;
    SportsNutritionFragment sportsNutritionFragment;
    RemoteGuidanceFragment remoteGuidanceFragment;
    /**
     * The fragment shown now; it starts as the training fragment and is replaced after each
     * switch.
     */
    BaseFragment currentFragment;
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_remote_guidance);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        dynamicCac();
        mTitleBar.setTitle("一对一预约");
        mTitleBar.setBack(true);

        sportsTrainingFragment = new SportsTrainingFragment();
        sportsNutritionFragment = new SportsNutritionFragment();
        remoteGuidanceFragment = new RemoteGuidanceFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After a re-creation the manager has restored the old set; it is removed first.
        for (Fragment restored : getSupportFragmentManager().getFragments()) transaction.remove(restored);
        // All three fragments are attached to the container from the start, and only the training
        // one is visible.
        transaction.add(R.id.fl_container, sportsTrainingFragment)
                .add(R.id.fl_container, sportsNutritionFragment)
                .add(R.id.fl_container, remoteGuidanceFragment)
                .show(sportsTrainingFragment)
                .hide(sportsNutritionFragment)
                .hide(remoteGuidanceFragment)
                .commit();
        currentFragment = sportsTrainingFragment;
        // The listener is attached last, after currentFragment is set, so the first check change
        // already has a fragment to switch away from.
        rgItems.setOnCheckedChangeListener(this);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls the bound view fields so they no longer reference
        // this activity's views.
        ButterKnife.unbind(this);
    }
    private void dynamicCac()
    {//动态计算状态栏高度
        // The cast requires topView's parent to be a LinearLayout. The status-bar height is
        // written into the existing params object in place.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)topView.getLayoutParams();
        int statusHeight = ScreenUtils.getStatusHeight(this);
        lp.height =statusHeight;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        // Ids other than the three buttons match no case and leave currentFragment unchanged.
        switch (checkedId) {
            case R.id.rb_train:
                FragManager.changeFrag(fm,R.id.fl_container,currentFragment,sportsTrainingFragment);
                // currentFragment must be updated right after the switch; otherwise the next call
                // would pass a stale fragment as the one to leave.
                currentFragment = sportsTrainingFragment;
                break;

            case R.id.rb_nutrition:
                FragManager.changeFrag(fm,R.id.fl_container,currentFragment,sportsNutritionFragment);
                currentFragment = sportsNutritionFragment;
                break;
            case R.id.rb_guidance:
                FragManager.changeFrag(fm,R.id.fl_container,currentFragment,remoteGuidanceFragment);
                currentFragment = remoteGuidanceFragment;
                break;
        }

    }
}
