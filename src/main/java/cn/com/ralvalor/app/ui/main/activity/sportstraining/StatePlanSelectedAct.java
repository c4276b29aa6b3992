/*
 * Shows the items chosen on the previous screen so the user can enter a score for each. On Next,
 * every value must be filled and fall within its item's minimum and maximum, and the first failing
 * item is named in a toast. A passing list sends one save request per item and replaces the
 * locally stored "value_list" object with the list. It then opens IndexDataActivity without
 * waiting for the saves to finish.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ObjectUtils;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.home.adapter.StatePlanSelectedAdapter;
import cn.com.ralvalor.app.ui.home.bean.ProgramBean;
import cn.com.ralvalor.app.ui.home.bean.SaveResultBean;
import cn.com.ralvalor.app.ui.home.parser.SaveResultParser;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 功能:已选状态计划
 */
public class StatePlanSelectedAct extends BaseActivity {

    List<ProgramBean> dataList;
    StatePlanSelectedAdapter adapter;
    @Bind(R.id.topView)
    View topView;
    @Bind(R.id.mTitleBar)
    TitleBar mTitleBar;
    @Bind(R.id.lv_program)
    PullToRefreshListView lvProgram;
    @Bind(R.id.next_step)
    Button nextStep;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_state_plan_selected);
        setTranslucentStatus(R.color.title_color);
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        init();
        DynamicCalc();
    }

    private void init() {
        mTitleBar.setTitle("状态计划");
        mTitleBar.setNav(true);
        mTitleBar.setBack(true);
        // The "bean" key matches the bundle written by StatePlanActivity; the unchecked cast
        // expects a List of ProgramBean.
        dataList = (List<ProgramBean>) getIntent().getSerializableExtra("bean");
        adapter = new StatePlanSelectedAdapter(this);
        lvProgram.setAdapter(adapter);
        adapter.setItemList(dataList);
        nextStep.setOnClickListener(this);
    }


    @Override
    public void onNetChanged(boolean isEnable, boolean state) {

    }

    @Override
    public void onClick(View v) {
        String name = "";
        switch (v.getId()) {
            case R.id.next_step:
                //检查是否为空
                boolean flag = false;
                // Stops at the first empty value, so only that item's name appears in the toast.
                for (int i = 0; i < adapter.getItemList().size(); i++) {
                    if (StringUtil.isNullOrEmpty(adapter.getItem(i).getValue())) {
                        flag = true;
                        name = adapter.getItem(i).getName();
                        break;
                    }
                }
                if (flag) {
                    showToast(name + "成绩不能为空");
                    return;
                }
                //检查是否超出范围
                for (int i = 0; i < adapter.getItemList().size(); i++) {
                    String value = adapter.getItem(i).getValue();
                    double maxRange = adapter.getItem(i).getMaxRange();
                    double minRange = adapter.getItem(i).getMinRange();
                    // Text that is not a number makes parseDouble throw NumberFormatException,
                    // which this code does not catch.
                    double dValue = Double.parseDouble(value);
                    // Bounds are inclusive, e.g. with min 10 and max 12, 12 passes but 12.5 fails.
                    if (dValue < minRange || dValue > maxRange) {
                        // flag is still false on entry, since the empty check returns whenever it
                        // is set.
                        flag = true;
                        name = adapter.getItem(i).getName();
                        break;
                    }
                }
                if (flag) {
                    showToast(name + "成绩超出范围");
                    return;
                }

                for (int i = 0; i < adapter.getItemList().size(); i++) {
                    // One request per item, sent with the item's id as text and with responses
                    // ignored.
                    updateData("" + adapter.getItem(i).getId(), adapter.getItem(i).getValue());
                }
                // The old file is deleted before writing, so the stored list holds only this
                // submission.
                ObjectUtils.deleteFilesDir(this, "value_list");
                ObjectUtils.wirteObject(this, adapter.getItemList(), "value_list");
                UIManager.turnToAct(this, IndexDataActivity.class);
                break;
        }
    }

    /**
     * 动态计算
     */
    public void DynamicCalc() {
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
        // The spacer is set to status bar height by changing the params object in place.
        topParams.height = topHeight;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void updateData(String id, String value) {
        // Unlike the other screens, the id sent in the session slot is the cached user's id from
        // the application object, not the session id from preferences.
        String sessionId = "" + SoftApplication.softApplication.getUserInfo().getId();
        Request request = RequestMaker.getInstance().getFirstTrainingPostRequest(sessionId, id, value);
        getNetWorkDate(request, new SaveResultParser(), new OnCompleteListener<SaveResultBean>(this) {
            @Override
            public void onSuccessed(SaveResultBean result, String resultString) {
            }
        });
    }
}
