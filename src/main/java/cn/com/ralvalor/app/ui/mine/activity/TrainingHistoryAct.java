/*
 * Shows a training history split into three weekly tabs, each a FirstWeekFragment hosted in
 * frag_fl. initView must call findviewById first, because that step reads the serialized
 * DataEntity from the "bean" extra and looks up every view the later steps use. The entity's items
 * are then grouped into the three fragments by their week string. A single transaction adds all
 * three fragments and leaves the first week visible. Tapping a tab header hides every fragment,
 * shows the chosen one and restyles the headers, so the visible fragment and the highlighted
 * header change together.
 */
package cn.com.ralvalor.app.ui.mine.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.main.fragment.FirstWeekFragment;
import cn.com.ralvalor.app.ui.mine.bean.MyTrainingHistoryBean;
import cn.com.ralvalor.app.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:训练历史
 */
public class TrainingHistoryAct extends BaseActivity {

    /**
     * Spacer at the top of the layout that DynamicCalc resizes to the status bar height.
     */
    private View topView;
    private CommonTitleBar m_titleBar;
    private LinearLayout fast_week_ll, second_week_ll, third_week_ll, four_week_ll;
    private TextView fast_week, second_week, third_week, four_week;
    /**
     * These Buttons serve as tab indicators: onClick makes exactly one of them VISIBLE and the
     * other two INVISIBLE, so the space each one takes stays reserved.
     */
    private Button first_week_line, second_week_line, third_week_line;
    private FrameLayout frag_fl;
    private FirstWeekFragment firstWeekFragment;//第一周
    private FirstWeekFragment secondWeekFragment;//第二周
    private FirstWeekFragment thirdWeekFragment;//第三周

    /**
     * Stays null when the intent carries no extras; in that case the fragments are created but
     * never receive setMeans.
     */
    private MyTrainingHistoryBean.DataEntity bean;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_training_history);
        setTranslucentStatus(R.color.title_color);
        /**修改状态栏字体颜色**/
        setStatusBarTextColor(TrainingHistoryAct.this, 1);
    }

    @Override
    public void initView() {
        // Must run before everything else in initView, since it fills bean and every view field
        // that setOnClick, DynamicCalc and the title bar setup dereference.
        findviewById();
        setOnClick();
        DynamicCalc();
        m_titleBar.setTitle("训练历史");
        m_titleBar.setLeftImageVisible(true);
        m_titleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {
            @Override
            public void onClickLeftImage() {
                finish();
            }
        });
        // The fragments are created even when bean is null, because the transaction below and
        // hideHistroyFragment use all three unconditionally.
        firstWeekFragment = new FirstWeekFragment();
        secondWeekFragment = new FirstWeekFragment();
        thirdWeekFragment = new FirstWeekFragment();

        // items is iterated without a null check, so a non-null bean must carry a non-null item
        // list, and each item a non-null week.
        if (null != bean) {
            List<MyTrainingHistoryBean.DataEntity.ItemsEntity> items = bean.getItems();
            List<MyTrainingHistoryBean.DataEntity.ItemsEntity> one = new ArrayList<>();
            List<MyTrainingHistoryBean.DataEntity.ItemsEntity> tow = new ArrayList<>();
            List<MyTrainingHistoryBean.DataEntity.ItemsEntity> three = new ArrayList<>();

            // Each item goes into at most one week list, matched by its exact week string; an item
            // whose week is, for example, "4" or " 1" lands in no list and is not shown.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getWeek().equals("1")) { //第一周
                    one.add(items.get(i));
                }

                if (items.get(i).getWeek().equals("2")) { //第二周
                    tow.add(items.get(i));
                }

                if (items.get(i).getWeek().equals("3")) { //第三周
                    three.add(items.get(i));
                }
            }
            // The second argument repeats the week number the list was filtered by.
            firstWeekFragment.setMeans(one, "1");
            secondWeekFragment.setMeans(tow, "2");
            thirdWeekFragment.setMeans(three, "3");
        }

        // One transaction adds all three fragments to the same container, and the final show makes
        // the first week the visible one. This matches the white, red-text first tab that the
        // layout presumably starts with.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frag_fl, firstWeekFragment).hide(secondWeekFragment).hide(thirdWeekFragment);
        transaction.add(R.id.frag_fl, secondWeekFragment).hide(firstWeekFragment).hide(thirdWeekFragment);
        transaction.add(R.id.frag_fl, thirdWeekFragment).hide(firstWeekFragment).hide(secondWeekFragment);
        transaction.show(firstWeekFragment);
        transaction.commit();
    }

    @Override
    public void onNetChanged(boolean netSwitch, boolean netSPeed) {

    }

    @Override
    public void onClick(View view) {
        // Every case follows the same pattern: it starts a new transaction, hides all week
        // fragments, shows the selected one, and then gives only the selected header a white
        // background, red text and a visible indicator. The other headers get bg_color and black
        // text.
        switch (view.getId()) {
            case R.id.fast_week_ll:
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(transaction);
                transaction.show(firstWeekFragment);
                transaction.commit();
                first_week_line.setVisibility(View.VISIBLE);
                second_week_line.setVisibility(View.INVISIBLE);
                third_week_line.setVisibility(View.INVISIBLE);
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                third_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                four_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                fast_week.setTextColor(getResources().getColor(R.color.red));
                second_week.setTextColor(getResources().getColor(R.color.black));
                third_week.setTextColor(getResources().getColor(R.color.black));
                four_week.setTextColor(getResources().getColor(R.color.black));

                break;
            case R.id.second_week_ll:
                FragmentTransaction secondTransaction = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(secondTransaction);
                secondTransaction.show(secondWeekFragment);
                secondTransaction.commit();
                first_week_line.setVisibility(View.INVISIBLE);
                second_week_line.setVisibility(View.VISIBLE);
                third_week_line.setVisibility(View.INVISIBLE);
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                third_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                four_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                fast_week.setTextColor(getResources().getColor(R.color.black));
                second_week.setTextColor(getResources().getColor(R.color.red));
                third_week.setTextColor(getResources().getColor(R.color.black));
                four_week.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.third_week_ll:
                FragmentTransaction thirdTransaction = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(thirdTransaction);
                thirdTransaction.show(thirdWeekFragment);
                thirdTransaction.commit();
                first_week_line.setVisibility(View.INVISIBLE);
                second_week_line.setVisibility(View.INVISIBLE);
                third_week_line.setVisibility(View.VISIBLE);
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                third_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                four_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                fast_week.setTextColor(getResources().getColor(R.color.black));
                second_week.setTextColor(getResources().getColor(R.color.black));
                third_week.setTextColor(getResources().getColor(R.color.red));
                four_week.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }

    /**
     * 初始化控件
     */
    public void findviewById() {
        // getExtras() returns null when no extras were put on the intent, so the cast is skipped
        // and bean stays null.
        if (null != getIntent().getExtras())
            bean = (MyTrainingHistoryBean.DataEntity) getIntent().getExtras().getSerializable("bean");

        topView = findViewById(R.id.topView);
        m_titleBar = (CommonTitleBar) findViewById(R.id.m_titleBar);
        fast_week_ll = (LinearLayout) findViewById(R.id.fast_week_ll);
        second_week_ll = (LinearLayout) findViewById(R.id.second_week_ll);
        third_week_ll = (LinearLayout) findViewById(R.id.third_week_ll);
        four_week_ll = (LinearLayout) findViewById(R.id.four_week_ll);
        fast_week = (TextView) findViewById(R.id.fast_week);
        second_week = (TextView) findViewById(R.id.second_week);
        third_week = (TextView) findViewById(R.id.third_week);
        four_week = (TextView) findViewById(R.id.four_week);
        first_week_line = (Button) findViewById(R.id.first_week_line);
        second_week_line = (Button) findViewById(R.id.second_week_line);
        third_week_line = (Button) findViewById(R.id.third_week_line);
        frag_fl = (FrameLayout) findViewById(R.id.frag_fl);
    }

    /**
     * 设置控件监听
     */
    public void setOnClick() {
        fast_week_ll.setOnClickListener(this);
        second_week_ll.setOnClickListener(this);
        third_week_ll.setOnClickListener(this);
        four_week_ll.setOnClickListener(this);
    }

    /**
     * 动态计算状态栏高度
     */
    public void DynamicCalc() {
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-===="+topHeight);
        // The cast assumes topView's parent is a LinearLayout. The height is written directly into
        // the view's own params object without calling setLayoutParams.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;
    }


    /**
     * 影藏所以的fragment
     *
     * @param transaction
     */
    public void hideHistroyFragment(FragmentTransaction transaction) {
        // Once initView has run, all three fragments are non-null. Taken together, the three
        // branches then hide every week fragment, whichever one was shown before.
        if (null != firstWeekFragment)
            transaction.hide(secondWeekFragment).hide(thirdWeekFragment);

        if (null != secondWeekFragment)
            transaction.hide(firstWeekFragment).hide(thirdWeekFragment);


        if (null != thirdWeekFragment)
            transaction.hide(firstWeekFragment).hide(secondWeekFragment);
    }



}
