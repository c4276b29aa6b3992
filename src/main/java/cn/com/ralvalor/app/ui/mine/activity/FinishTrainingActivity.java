/*
 * Shows the user's most recent training plan split into weekly tabs. initView finds the views,
 * wires the tabs and the history button, sizes the layout, creates three FirstWeekFragment
 * instances, then requests the plan list sorted by creation time, newest first. On success the
 * first plan's items are split by week into three lists, each handed to one fragment, and all
 * three fragments are added to frag_fl with week one shown; an empty reply shows tv_tips instead.
 * Tab clicks hide the week fragments, show the chosen one and restyle the four tab headers, and
 * the history button opens HistoryRecordActivity.
 */
package cn.com.ralvalor.app.ui.mine.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.main.fragment.FirstWeekFragment;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.ui.mine.bean.MyTrainingHistoryBean;
import cn.com.ralvalor.app.ui.mine.parser.TrainingHistoryParser;
import cn.com.ralvalor.app.widget.CommonTitleBar;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FinishTrainingActivity extends BaseActivity {

    private View topView;

    private CommonTitleBar m_titleBar;

    private LinearLayout fast_week_ll, second_week_ll, third_week_ll, four_week_ll;

    private TextView tv_tips;

    private TextView fast_week, second_week, third_week, four_week;

    private Button first_week_line, second_week_line, third_week_line;

    private Button history_btn;

    private FrameLayout frag_fl;

    private FirstWeekFragment firstWeekFragment;

    private FirstWeekFragment secondWeekFragment;

    private FirstWeekFragment thirdWeekFragment;

    private MyTrainingHistoryBean.DataEntity bean;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_finishtraining);
        setTranslucentStatus(R.color.title_color);
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView() {

        findviewById();
        setOnClick();
        DynamicCalc();

        m_titleBar.setTitle("完成训练");
        m_titleBar.setLeftImageVisible(true);
        m_titleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {
            @Override
            public void onClickLeftImage() {
                finish();
            }
        });

        // The fragments exist before the request is sent so the success callback can call setMeans
        // on them; they are not attached to frag_fl until that callback runs.
        firstWeekFragment = new FirstWeekFragment();
        secondWeekFragment = new FirstWeekFragment();
        thirdWeekFragment = new FirstWeekFragment();

        // Must come after the three fragments are created, since the callback and the tab clicks
        // use all of them.
        getRecentTrainingPlan();
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {

        FragmentTransaction transaction;
        switch (v.getId()) {
            case R.id.fast_week_ll:
                transaction = getSupportFragmentManager().beginTransaction();
                // hideHistroyFragment hides all three week fragments, then the chosen one is
                // shown, so only one week is visible after the commit.
                hideHistroyFragment(transaction);
                transaction.show(firstWeekFragment);
                transaction.commit();

                first_week_line.setVisibility(View.VISIBLE);
                second_week_line.setVisibility(View.INVISIBLE);
                third_week_line.setVisibility(View.INVISIBLE);
                // Per tab, the selected header gets a white background and red text and the others
                // get bg_color and black; four_week_ll and four_week always receive the unselected
                // look here.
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
                transaction = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(transaction);
                transaction.show(secondWeekFragment);
                transaction.commit();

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
                transaction = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(transaction);
                transaction.show(thirdWeekFragment);
                transaction.commit();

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
            case R.id.history_btn:
                // Opens the history list through UIManager.
                UIManager.turnToAct(FinishTrainingActivity.this, HistoryRecordActivity.class);
                break;
            default:
                break;
        }
    }

    public void findviewById() {

        // The bean extra is read only when the intent carries extras; without them bean stays
        // null.
        if (getIntent().getExtras() != null) {
            bean = (MyTrainingHistoryBean.DataEntity) getIntent().getExtras().getSerializable("bean");
        }

        topView = findViewById(R.id.topView);

        m_titleBar = (CommonTitleBar) findViewById(R.id.m_titleBar);

        fast_week_ll = (LinearLayout) findViewById(R.id.fast_week_ll);
        second_week_ll = (LinearLayout) findViewById(R.id.second_week_ll);
        third_week_ll = (LinearLayout) findViewById(R.id.third_week_ll);
        four_week_ll = (LinearLayout) findViewById(R.id.four_week_ll);

        tv_tips = (TextView) findViewById(R.id.tv_tips);

        fast_week = (TextView) findViewById(R.id.fast_week);
        second_week = (TextView) findViewById(R.id.second_week);
        third_week = (TextView) findViewById(R.id.third_week);
        four_week = (TextView) findViewById(R.id.four_week);

        first_week_line = (Button) findViewById(R.id.first_week_line);
        second_week_line = (Button) findViewById(R.id.second_week_line);
        third_week_line = (Button) findViewById(R.id.third_week_line);

        frag_fl = (FrameLayout) findViewById(R.id.frag_fl);

        history_btn = (Button) findViewById(R.id.history_btn);
    }

    public void setOnClick() {

        fast_week_ll.setOnClickListener(this);
        second_week_ll.setOnClickListener(this);
        third_week_ll.setOnClickListener(this);
        // four_week_ll is registered, but onClick has no case for its id, so its clicks reach the
        // default branch.
        four_week_ll.setOnClickListener(this);
        history_btn.setOnClickListener(this);
    }

    /**
     * 动态计算控件的宽高
     */
    public void DynamicCalc() {
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);
        // The cast requires topView's parent to be a LinearLayout; its height is set to the status
        // bar height.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;

        ViewGroup.LayoutParams frag_lp = frag_fl.getLayoutParams();
        // Integer division runs first, so the fragment area is three fifths of the screen height,
        // rounded down: 1920 px gives 1920 / 5 = 384, times 3 = 1152, and 1922 px gives the same
        // 1152.
        frag_lp.height = ScreenUtils.getScreenHeight(this) / 5 * 3;
        // Reassigning the params makes frag_fl lay out again with the new height.
        frag_fl.setLayoutParams(frag_lp);
    }

    /**
     * All three fields are set in initView before any click, so every check passes and each week
     * fragment is hidden, some more than once; the caller shows one afterwards.
     */
    public void hideHistroyFragment(FragmentTransaction transaction) {
        if (firstWeekFragment != null) {
            transaction.hide(secondWeekFragment).hide(thirdWeekFragment);
        }
        if (secondWeekFragment != null) {
            transaction.hide(firstWeekFragment).hide(thirdWeekFragment);
        }
        if (thirdWeekFragment != null) {
            transaction.hide(firstWeekFragment).hide(secondWeekFragment);
        }
    }

    private void getRecentTrainingPlan() {
        showProgressDialog();
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        // The sort spec is a one-element JSON array,
        // [{"field":"trainingPlanHistory.CREATE_TIME","direction":"DESC"}], asking for plans
        // newest first, which is why data index 0 is read as the most recent plan.
        JSONArray ja = new JSONArray();
        JSONObject jb = new JSONObject();
        jb.put("field", "trainingPlanHistory.CREATE_TIME");
        jb.put("direction", "DESC");
        ja.add(jb);
        Request request = RequestMaker.getInstance().getRecentTrainingPlanRequest(sessionId, ja.toJSONString());
        // The progress dialog opened at the start of this method is dismissed in onSuccessed.
        getNetWorkDate(request, new TrainingHistoryParser(), new OnCompleteListener<MyTrainingHistoryBean>(this) {
            @Override
            public void onSuccessed(MyTrainingHistoryBean result, String resultString) {
                dismissProgressDialog();
                // An empty data list means no plan: the tip is shown and no fragment is added, so
                // frag_fl stays empty and the week tabs show nothing.
                if(result.getData().size() != 0){
                    List<MyTrainingHistoryBean.DataEntity.ItemsEntity> items = result.getData().get(0).getItems();
                    List<MyTrainingHistoryBean.DataEntity.ItemsEntity> items1 = new ArrayList<MyTrainingHistoryBean.DataEntity.ItemsEntity>();
                    List<MyTrainingHistoryBean.DataEntity.ItemsEntity> items2 = new ArrayList<MyTrainingHistoryBean.DataEntity.ItemsEntity>();
                    List<MyTrainingHistoryBean.DataEntity.ItemsEntity> items3 = new ArrayList<MyTrainingHistoryBean.DataEntity.ItemsEntity>();
                    // Items are bucketed by their week string, so an item whose week is not "1",
                    // "2" or "3" lands in no list; for example weeks 1, 1, 2, 3, 3 give lists of
                    // sizes 2, 1 and 2.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getWeek().equals("1")) {
                            items1.add(items.get(i));
                        }
                        if (items.get(i).getWeek().equals("2")) {
                            items2.add(items.get(i));
                        }
                        if (items.get(i).getWeek().equals("3")) {
                            items3.add(items.get(i));
                        }
                    }
                    // Each fragment receives its list before the add transaction below runs.
                    firstWeekFragment.setMeans(items1, "1");
                    secondWeekFragment.setMeans(items2, "2");
                    thirdWeekFragment.setMeans(items3, "3");

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // All three fragments go into the same container in one transaction.
                    transaction.add(R.id.frag_fl, firstWeekFragment).hide(secondWeekFragment).hide(thirdWeekFragment);
                    transaction.add(R.id.frag_fl, secondWeekFragment).hide(firstWeekFragment).hide(thirdWeekFragment);
                    transaction.add(R.id.frag_fl, thirdWeekFragment).hide(firstWeekFragment).hide(secondWeekFragment);
                    // This final show makes week one the visible tab once the commit runs.
                    transaction.show(firstWeekFragment);
                    transaction.commit();
                }else{
                    tv_tips.setVisibility(View.VISIBLE);
                }


            }
        });
    }


}
