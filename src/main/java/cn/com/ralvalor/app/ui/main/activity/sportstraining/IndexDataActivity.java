/*
 * Loads a list of test items from the server, lets the user enter a result for each, and turns
 * those results into a level from 1 to 10 per item. initView binds the views, then setOnClick
 * builds the adapter and calls getSecondTraining. Its success callback fills dataList and only
 * then calls getSavedData, so saved results are applied after there are items to match them to.
 * getSavedData writes earlier results into those same item objects and refreshes the list.
 * Pressing the diagnose button runs the checks in onClick, grades the items in calculate against
 * gender-specific tables that use userInfo, and passes the graded list to DiagnoseResultActivity
 * in a Bundle.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.bean.UserInfo;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.home.adapter.SecondProgramAdapter;
import cn.com.ralvalor.app.ui.home.bean.DiagnoseTempBean;
import cn.com.ralvalor.app.ui.home.bean.SecondProgramBean;
import cn.com.ralvalor.app.ui.home.bean.SecondProgramBeanItem;
import cn.com.ralvalor.app.ui.home.bean.StudentSavedBean;
import cn.com.ralvalor.app.ui.home.parser.SecondTrainingParser;
import cn.com.ralvalor.app.ui.home.parser.StudentSavedParser;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * onClick and calculate read items and their entered results through adapter.getItemList().
 * getSavedData writes into dataList, which getSecondTraining handed to the adapter through
 * setItemList.
 */
public class IndexDataActivity extends BaseActivity {
    @Bind(R.id.topView)
    View topView;
    @Bind(R.id.mTitleBar)
    TitleBar mTitleBar;
    @Bind(R.id.lv_program)
    PullToRefreshListView lvProgram;
    @Bind(R.id.diagnose)
    Button diagnose;
    /**
     * Created in setOnClick before any request is sent. The success callbacks, onClick and
     * calculate all reach the items through it, so it has to exist before the first request
     * completes.
     */
    SecondProgramAdapter adapter;
    /**
     * Starts empty in setOnClick and grows only in getSecondTraining's success callback.
     * getSavedData then matches saved results to these items by standardId and writes into them in
     * place.
     */
    List<SecondProgramBeanItem> dataList;
    /**
     * Read once in setOnClick. calculate uses its gender to choose between two grading tables and,
     * for standards 1 and 2, its body weight as the divisor.
     */
    UserInfo userInfo;

    /**
     * 设置界面布局
     */
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_indexdata);
        setTranslucentStatus(R.color.title_color);
        setStatusBarTextColor(this, 1);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // This must run first in initView. setOnClick and DynamicCalc both use the bound fields,
        // which stay null until the generated binder fills them from the layout set in
        // setContentLayout.
        ButterKnife.bind(this);
        setOnClick();
        // Runs after setOnClick has already started the network request; it only changes topView's
        // height and does not touch the list.
        DynamicCalc();
        mTitleBar.setTitle("状态计划");
        mTitleBar.setBack(true);
        mTitleBar.setNav(true);
    }

    /**
     * Network changes are ignored on this screen; nothing here reloads the items when connectivity
     * comes back.
     */
    @Override
    public void onNetChanged(boolean isLastNetworkAvailable, boolean isNetworkAvailable) {

    }

    @Override
    public void onClick(View v) {
        // Only the diagnose button is handled. The checks below run in order, and the first one
        // that fails shows a toast and returns before any grading happens.
        switch (v.getId()) {
            case R.id.diagnose:
                String str = "";
                boolean hasResult = false;
                // An item blocks here only when isRequired is 1 and its result is empty: the weight
                // of a counted item, else count, where a typed or saved result is kept. Only the
                // first such item is named.
                for (int i = 0; i < adapter.getItemList().size(); i++) {
                    if (adapter.getItem(i).getIsRequired() == 1) {
                        if(StringUtil.isNullOrEmpty(adapter.getItem(i).getIsCount() == 1 ? adapter.getItem(i).getWeight() : adapter.getItem(i).getCount())){
                            str = adapter.getItem(i).getName();
                            hasResult = true;
                            break;
                        }
                    }
                }
                if (hasResult) {
                    // The toast shows the item's name followed by a "is required" message.
                    showToast(str + "为必填项");
                    return;
                }
                hasResult = false;
                str = "";
                // Second check: every counted item (isCount 1), required or not, also needs a
                // repetition count. For standards 1 and 2, calculate reads that count with
                // Integer.parseInt. Only the first counted item with an empty count is named, in a
                // prompt asking for its count.
                for (int i = 0; i < adapter.getItemList().size(); i++) {
                    if (adapter.getItem(i).getIsCount() == 1 && StringUtil.isNullOrEmpty(adapter.getItem(i).getCount())) {
                        str = adapter.getItem(i).getName();
                        hasResult = true;
                        break;
                    }
                }
                if (hasResult) {
                    showToast("请输入" + str + "的次数");
                    return;
                }
                // Standard 6 is graded by exact value, so anything but a whole number 1 to 10
                // stops here. parseDouble expects numeric text and throws NumberFormatException
                // otherwise.
                for (int i = 0; i < adapter.getItemList().size(); i++) {
                    if (adapter.getItem(i).getStandardId() == 6) {
                        double time = Double.parseDouble(adapter.getItem(i).getCount());
                        if (time < 1 || time > 10 || time != Math.floor(time)) {
                            showToast(adapter.getItem(i).getName() + "只能是1~10之间的整数");
                            return;
                        }
                    }
                }
                Bundle bundle = new Bundle();
                // Grading happens only here, on each press, from the items' current text.
                // calculate builds an ArrayList, which implements Serializable, so the cast
                // succeeds. The list is stored under the key "result" for DiagnoseResultActivity.
                bundle.putSerializable("result", (Serializable) calculate(adapter.getItemList()));
                UIManager.turnToAct(this, DiagnoseResultActivity.class, bundle);
                break;
        }
    }
    /**
     * Besides registering the click listener, this sets up the data path. It captures the current
     * user, creates an empty dataList and an adapter attached to the pull-to-refresh list, and
     * only then requests the program.
     */
    public void setOnClick() {
        userInfo = SoftApplication.softApplication.getUserInfo();
        diagnose.setOnClickListener(this);
        dataList = new ArrayList<>();
        adapter = new SecondProgramAdapter(this);
        lvProgram.setAdapter(adapter);
        // Must come last: the success callback adds to dataList and calls adapter.setItemList, and
        // both are created just above.
        getSecondTraining();
    }

    /**
     * Gives topView the status bar's height as reported by ScreenUtils and logs that value. It
     * edits the LayoutParams object topView already holds rather than assigning a new one.
     */
    public void DynamicCalc() {
        int height = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + height);
        // This cast requires topView's parent in activity_indexdata to be a LinearLayout. Under
        // any other parent, getLayoutParams returns a different type and the cast throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topView.getLayoutParams();
        params.height = height;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. The generated binder's unbind sets topView, mTitleBar,
        // lvProgram and diagnose back to null, so none of them can be used after this point.
        ButterKnife.unbind(this);
    }

    /**
     * Requests the list of test items. On success it appends them to dataList, hands that list to
     * the adapter, and then fetches the user's saved results. getSavedData is chained here so
     * saved values are applied only once there are items to match them to.
     */
    private void getSecondTraining() {
        Request request = RequestMaker.getInstance().getSecondTrainingRequest();
        getNetWorkDate(request, new SecondTrainingParser(), new OnCompleteListener<SecondProgramBean>(this) {
            @Override
            public void onSuccessed(SecondProgramBean result, String resultString) {
                // A null result does nothing. A result whose data is null shows a "no data" toast
                // and skips the saved-data request.
                if (result != null ) {
                    if(result.getData()!=null){
                        dataList.addAll(result.getData());
                        // getSavedData later edits the same item objects held in dataList and then
                        // calls notifyDataSetChanged, instead of passing a new list.
                        adapter.setItemList(dataList);
                        getSavedData();
                    }else{
                        showToast("暂无数据");
                    }
                }
            }
        });
    }

    /**
     * Fetches this user's earlier results, using the session id stored in shared preferences, and
     * copies them into the matching program items. Each saved entry is compared against every item
     * by standardId, so all items sharing that id are marked selected and filled. Saved entries
     * whose id matches no item change nothing.
     */
    private void getSavedData() {
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        Request request = RequestMaker.getInstance().getSavedSecondTrainingRequest(sessionId);
        getNetWorkDate(request, new StudentSavedParser(), new OnCompleteListener<StudentSavedBean>(this) {
            @Override
            public void onSuccessed(StudentSavedBean result, String resultString) {
                for (int i = 0; i < result.getData().size(); i++) {
                    for (int j = 0; j < dataList.size(); j++) {
                        if (result.getData().get(i).getStandardId() == dataList.get(j).getStandardId()) {
                            dataList.get(j).setSelected(true);
                            // Counted items keep two figures: the saved value goes to weight and
                            // the saved count to count, which are the two fields onClick and
                            // calculate read for them. Other items keep a single figure, so the
                            // saved value lands in count, the field calculate parses for standards
                            // 3 to 12.
                            if(dataList.get(j).getIsCount()==1){
                                dataList.get(j).setWeight(result.getData().get(i).getValue()+"");
                                dataList.get(j).setCount(result.getData().get(i).getCount()+"");
                            }else{
                                dataList.get(j).setCount(result.getData().get(i).getValue()+"");
                            }
                        }
                    }
                }
                // Redraws the list so the selected state and the filled-in results appear.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Maps items to DiagnoseTempBean results by standardId, each holding a level as text and as a
     * number from 1 to 10. Standards 1 and 2 are graded from lifted weight, repetitions and body
     * weight; standards 3 to 12 from the single figure in count. Ids outside 1 to 12 produce
     * nothing, and items with standard 9 to 12 and an empty count are left out, so the result can
     * be shorter than itemList. Each ladder is a run of independent ifs rather than else-if, so
     * where two ranges share a boundary value, the later test decides.
     */
    private List<DiagnoseTempBean> calculate(List<SecondProgramBeanItem> itemList) {
        List<DiagnoseTempBean> resultList = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            // Standards 1 and 2 share the same estimate below and differ only in their threshold
            // tables.
            if (itemList.get(i).getStandardId() == 1 || itemList.get(i).getStandardId() == 2) {
                // 按重复次数换算最大力量的系数
                double ratio = 0.0;
                // Integer.parseInt runs again for every comparison. A count that is not
                // whole-number text, such as "5.5" or an empty string, throws
                // NumberFormatException.
                if (Integer.parseInt(itemList.get(i).getCount()) >= 1 && Integer.parseInt(itemList.get(i).getCount()) <= 2) {
                    ratio = 0.95;
                } else if (Integer.parseInt(itemList.get(i).getCount()) > 2 && Integer.parseInt(itemList.get(i).getCount()) <= 4) {
                    ratio = 0.9;
                } else if (Integer.parseInt(itemList.get(i).getCount()) > 4 && Integer.parseInt(itemList.get(i).getCount()) <= 6) {
                    ratio = 0.85;
                } else if (Integer.parseInt(itemList.get(i).getCount()) > 6 && Integer.parseInt(itemList.get(i).getCount()) <= 8) {
                    ratio = 0.8;
                } else if (Integer.parseInt(itemList.get(i).getCount()) > 8 && Integer.parseInt(itemList.get(i).getCount()) <= 10) {
                    ratio = 0.75;
                } else if (Integer.parseInt(itemList.get(i).getCount()) > 10 && Integer.parseInt(itemList.get(i).getCount()) <= 12) {
                    ratio = 0.7;
                } else {
                    // Any count outside 1 to 12, including 0 or a negative number, lands here, so
                    // the lifted weight is used unchanged.
                    ratio = 1.0;
                }
                // The lifted weight is divided by the ratio and then by the user's body weight,
                // giving a multiple of body weight. Example: weight "80" with count "5" gives
                // ratio 0.85, and 80 / 0.85 ≈ 94.1. With a body weight of 70 the result is ≈ 1.34,
                // which the gender 1 table for standard 1 places at level 6. A body weight of 0
                // with a positive lift gives Infinity, which reaches level 10.
                double result = Double.parseDouble(itemList.get(i).getWeight()) / ratio / userInfo.getWeight();
                LogUtil.log("result=" + result);
                // The item keeps "0级" and 0 only if none of the ranges below match, for example
                // when result is NaN.
                String level = "0级";
                int intLevel = 0;
                if (itemList.get(i).getStandardId() == 1) {
                    DiagnoseTempBean bean = new DiagnoseTempBean();
                    // Gender 1 uses even bands 0.2 wide from 0.4 up to 2.0. Any other gender value
                    // uses uneven bands from 0.3 up to 1.7.
                    if (userInfo.getGender() == 1) {
                        if (result < 0.4) {
                            level = "一级";
                            intLevel = 1;
                        }
                        // Each test checks both ends, and the bands meet at shared edges, so
                        // exactly 1.0 is level 5 (1.0 to 1.2), not level 4.
                        if (result >= 0.4 && result < 0.6) {
                            level = "二级";
                            intLevel = 2;
                        }
                        if (result >= 0.6 && result < 0.8) {
                            level = "三级";
                            intLevel = 3;
                        }
                        if (result >= 0.8 && result < 1.0) {
                            level = "四级";
                            intLevel = 4;
                        }
                        if (result >= 1.0 && result < 1.2) {
                            level = "五级";
                            intLevel = 5;
                        }
                        if (result >= 1.2 && result < 1.4) {
                            level = "六级";
                            intLevel = 6;
                        }
                        if (result >= 1.4 && result < 1.6) {
                            level = "七级";
                            intLevel = 7;
                        }
                        if (result >= 1.6 && result < 1.8) {
                            level = "八级";
                            intLevel = 8;
                        }
                        if (result >= 1.8 && result < 2.0) {
                            level = "九级";
                            intLevel = 9;
                        }
                        if (result >= 2.0) {
                            level = "十级";
                            intLevel = 10;
                        }
                    } else {
                        // Example: a result of 0.75 falls in 0.7 to 0.8 here, level 5, while the
                        // gender 1 table above puts it in 0.6 to 0.8, level 3.
                        if (result < 0.3) {
                            level = "一级";
                            intLevel = 1;
                        }
                        if (result >= 0.3 && result < 0.4) {
                            level = "二级";
                            intLevel = 2;
                        }
                        if (result >= 0.4 && result < 0.6) {
                            level = "三级";
                            intLevel = 3;
                        }
                        if (result >= 0.6 && result < 0.7) {
                            level = "四级";
                            intLevel = 4;
                        }
                        if (result >= 0.7 && result < 0.8) {
                            level = "五级";
                            intLevel = 5;
                        }
                        if (result >= 0.8 && result < 1.0) {
                            level = "六级";
                            intLevel = 6;
                        }
                        if (result >= 1.0 && result < 1.2) {
                            level = "七级";
                            intLevel = 7;
                        }
                        if (result >= 1.2 && result < 1.4) {
                            level = "八级";
                            intLevel = 8;
                        }
                        if (result >= 1.4 && result < 1.7) {
                            level = "九级";
                            intLevel = 9;
                        }
                        if (result >= 1.7) {
                            level = "十级";
                            intLevel = 10;
                        }
                    }
                    bean.setLevel(level);
                    bean.setIntLevel(intLevel);
                    bean.setName(itemList.get(i).getName());
                    bean.setId(itemList.get(i).getStandardId());
                    // For strength items the bean keeps the lifted weight text as value and the
                    // parsed repetitions as count.
                    bean.setValue(itemList.get(i).getWeight());
                    bean.setCount(Integer.parseInt(itemList.get(i).getCount()));
                    resultList.add(bean);
                } else {
                    // Standard 2 uses the same estimate with higher thresholds. For gender 1 each
                    // band sits 0.2 above standard 1's, running from below 0.6 up to 2.2 or more.
                    // The 1.34 from the example above is level 5 here (1.2 to 1.4), one level
                    // lower than under standard 1.
                    DiagnoseTempBean bean = new DiagnoseTempBean();
                    if (userInfo.getGender() == 1) {
                        if (result < 0.6) {
                            level = "一级";
                            intLevel = 1;
                        }
                        if (result >= 0.6 && result < 0.8) {
                            level = "二级";
                            intLevel = 2;
                        }
                        if (result >= 0.8 && result < 1.0) {
                            level = "三级";
                            intLevel = 3;
                        }
                        if (result >= 1.0 && result < 1.2) {
                            level = "四级";
                            intLevel = 4;
                        }
                        if (result >= 1.2 && result < 1.4) {
                            level = "五级";
                            intLevel = 5;
                        }
                        if (result >= 1.4 && result < 1.6) {
                            level = "六级";
                            intLevel = 6;
                        }
                        if (result >= 1.6 && result < 1.8) {
                            level = "七级";
                            intLevel = 7;
                        }
                        if (result >= 1.8 && result < 2.0) {
                            level = "八级";
                            intLevel = 8;
                        }
                        if (result >= 2.0 && result < 2.2) {
                            level = "九级";
                            intLevel = 9;
                        }
                        if (result >= 2.2) {
                            level = "十级";
                            intLevel = 10;
                        }
                    } else {
                        // Other gender values use uneven bands from below 0.4 up to 1.9 or more.
                        // For example, 1.34 lands in 1.3 to 1.5, level 7.
                        if (result < 0.4) {
                            level = "一级";
                            intLevel = 1;
                        }
                        if (result >= 0.4 && result < 0.6) {
                            level = "二级";
                            intLevel = 2;
                        }
                        if (result >= 0.6 && result < 0.7) {
                            level = "三级";
                            intLevel = 3;
                        }
                        if (result >= 0.7 && result < 0.9) {
                            level = "四级";
                            intLevel = 4;
                        }
                        if (result >= 0.9 && result < 1.1) {
                            level = "五级";
                            intLevel = 5;
                        }
                        if (result >= 1.1 && result < 1.3) {
                            level = "六级";
                            intLevel = 6;
                        }
                        if (result >= 1.3 && result < 1.5) {
                            level = "七级";
                            intLevel = 7;
                        }
                        if (result >= 1.5 && result < 1.6) {
                            level = "八级";
                            intLevel = 8;
                        }
                        if (result >= 1.6 && result < 1.9) {
                            level = "九级";
                            intLevel = 9;
                        }
                        if (result >= 1.9) {
                            level = "十级";
                            intLevel = 10;
                        }
                    }
                    bean.setName(itemList.get(i).getName());
                    bean.setLevel(level);
                    bean.setIntLevel(intLevel);
                    bean.setId(itemList.get(i).getStandardId());
                    bean.setValue(itemList.get(i).getWeight());
                    bean.setCount(Integer.parseInt(itemList.get(i).getCount()));
                    resultList.add(bean);
                }
            }
            // Lower figures rank higher here: for gender 1, 13.5 or more is level 1 and 11.1 or
            // less is level 10. Unlike standards 9 to 12, there is no empty check before
            // Double.parseDouble, so count must already hold numeric text when calculate runs. The
            // same holds for standards 4 to 8.
            if (itemList.get(i).getStandardId() == 3) {
                DiagnoseTempBean bean = new DiagnoseTempBean();
                String level = "0级";
                int intLevel = 0;
                double time = Double.parseDouble(itemList.get(i).getCount());
                if (userInfo.getGender() == 1) {
                    if (time >= 13.5) {
                        level = "一级";
                        intLevel = 1;
                    }
                    if (time >= 13.0 && time < 13.5) {
                        level = "二级";
                        intLevel = 2;
                    }
                    if (time >= 12.6 && time < 13.0) {
                        level = "三级";
                        intLevel = 3;
                    }
                    if (time >= 12.2 && time < 12.6) {
                        level = "四级";
                        intLevel = 4;
                    }
                    if (time >= 11.9 && time < 12.2) {
                        level = "五级";
                        intLevel = 5;
                    }
                    if (time >= 11.6 && time < 11.9) {
                        level = "六级";
                        intLevel = 6;
                    }
                    if (time >= 11.4 && time < 11.6) {
                        level = "七级";
                        intLevel = 7;
                    }
                    if (time >= 11.2 && time < 11.4) {
                        level = "八级";
                        intLevel = 8;
                    }
                    if (time >= 11.1 && time < 11.2) {
                        level = "九级";
                        intLevel = 9;
                    }
                    // Exactly 11.1 matches both the level 9 range and this one. This test runs
                    // later, so 11.1 ends up at level 10.
                    if (time <= 11.1) {
                        level = "十级";
                        intLevel = 10;
                    }
                } else {
                    // Other gender values use their own downward ladder, starting with 15.0 or
                    // more at level 1.
                    if (time >= 15.0) {
                        level = "一级";
                        intLevel = 1;
                    }
                    if (time >= 14.0 && time < 15.0) {
                        level = "二级";
                        intLevel = 2;
                    }
                    if (time >= 13.0 && time < 14.0) {
                        level = "三级";
                        intLevel = 3;
                    }
                    if (time >= 12.2 && time < 13.0) {
                        level = "四级";
                        intLevel = 4;
                    }
                    if (time >= 11.9 && time < 12.2) {
                        level = "五级";
                        intLevel = 5;
                    }
                    if (time >= 11.0 && time < 11.9) {
                        level = "六级";
                        intLevel = 6;
                    }
                    if (time >= 10.4 && time < 11.0) {
                        level = "七级";
                        intLevel = 7;
                    }
                    if (time >= 1.8 && time < 10.4) {
                        level = "八级";
                        intLevel = 8;
                    }
                    if (time >= 7.1 && time < 8.8) {
                        level = "九级";
                        intLevel = 9;
                    }
                    if (time <= 7.1) {
                        level = "十级";
                        intLevel = 10;
                    }
                }
                bean.setLevel(level);
                bean.setIntLevel(intLevel);
                bean.setName(itemList.get(i).getName());
                bean.setId(itemList.get(i).getStandardId());
                // The measured figure is stored as value, keeping the entered text as it is. count
                // is 0 because only standards 1 and 2 carry repetitions.
                bean.setValue(itemList.get(i).getCount());
                bean.setCount(0);
                resultList.add(bean);
            }
            // Graded the same for all genders, in one-unit steps downward from 22 or more (level
            // 1) to 14 or less (level 10). Exactly 14 matches both level 9 and level 10, and the
            // later test makes it level 10. 20.5 falls in 20 to 21, level 3.
            if (itemList.get(i).getStandardId() == 4) {
                DiagnoseTempBean bean = new DiagnoseTempBean();
                String level = "0级";
                int intLevel = 0;
                double time = Double.parseDouble(itemList.get(i).getCount());
                if (time >= 22) {
                    level = "一级";
                    intLevel = 1;
                }
                if (time >= 21 && time < 22) {
                    level = "二级";
                    intLevel = 2;
                }
                if (time >= 20 && time < 21) {
                    level = "三级";
                    intLevel = 3;
                }
                if (time >= 19 && time < 20) {
                    level = "四级";
                    intLevel = 4;
                }
                if (time >= 18 && time < 19) {
                    level = "五级";
                    intLevel = 5;
                }
                if (time >= 17 && time < 18) {
                    level = "六级";
                    intLevel = 6;
                }
                if (time >= 16 && time < 17) {
                    level = "七级";
                    intLevel = 7;
                }
                if (time >= 15 && time < 16) {
                    level = "八级";
                    intLevel = 8;
                }
                if (time >= 14 && time < 15) {
                    level = "九级";
                    intLevel = 9;
                }
                if (time <= 14) {
                    level = "十级";
                    intLevel = 10;
                }
                bean.setLevel(level);
                bean.setIntLevel(intLevel);
                bean.setName(itemList.get(i).getName());
                bean.setId(itemList.get(i).getStandardId());
                bean.setValue(itemList.get(i).getCount());
                bean.setCount(0);
                resultList.add(bean);
            }
            // Higher figures rank higher. Both genders step by 2 up to 10. From there gender 1
            // keeps 2-unit bands up to 18 or more, while other gender values widen to 3 for level
            // 6 (10 to 13) and then step by 2 to reach 19 or more. Example: 12.5 is level 7 for
            // gender 1 (12 to 14) but level 6 otherwise.
            if (itemList.get(i).getStandardId() == 5) {
                DiagnoseTempBean bean = new DiagnoseTempBean();
                String level = "0级";
                int intLevel = 0;
                double time = Double.parseDouble(itemList.get(i).getCount());
                if (userInfo.getGender() == 1) {
                    if (time < 2) {
                        level = "一级";
                        intLevel = 1;
                    }
                    if (time >= 2 && time < 4) {
                        level = "二级";
                        intLevel = 2;
                    }
                    if (time >= 4 && time < 6) {
                        level = "三级";
                        intLevel = 3;
                    }
                    if (time >= 6 && time < 8) {
                        level = "四级";
                        intLevel = 4;
                    }
                    if (time >= 8 && time < 10) {
                        level = "五级";
                        intLevel = 5;
                    }
                    if (time >= 10 && time < 12) {
                        level = "六级";
                        intLevel = 6;
                    }
                    if (time >= 12 && time < 14) {
                        level = "七级";
                        intLevel = 7;
                    }
                    if (time >= 14 && time < 16) {
                        level = "八级";
                        intLevel = 8;
                    }
                    if (time >= 16 && time < 18) {
                        level = "九级";
                        intLevel = 9;
                    }
                    if (time >= 18) {
                        level = "十级";
                        intLevel = 10;
                    }
                } else {
                    if (time < 2) {
                        level = "一级";
                        intLevel = 1;
                    }
                    if (time >= 2 && time < 4) {
                        level = "二级";
                        intLevel = 2;
                    }
                    if (time >= 4 && time < 6) {
                        level = "三级";
                        intLevel = 3;
                    }
                    if (time >= 6 && time < 8) {
                        level = "四级";
                        intLevel = 4;
                    }
                    if (time >= 8 && time < 10) {
                        level = "五级";
                        intLevel = 5;
                    }
                    if (time >= 10 && time < 13) {
                        level = "六级";
                        intLevel = 6;
                    }
                    if (time >= 13 && time < 15) {
                        level = "七级";
                        intLevel = 7;
                    }
                    if (time >= 15 && time < 17) {
                        level = "八级";
                        intLevel = 8;
                    }
                    if (time >= 17 && time < 19) {
                        level = "九级";
                        intLevel = 9;
                    }
                    if (time >= 19) {
                        level = "十级";
                        intLevel = 10;
                    }
                }
                bean.setLevel(level);
                bean.setIntLevel(intLevel);
                bean.setName(itemList.get(i).getName());
                bean.setId(itemList.get(i).getStandardId());
                bean.setValue(itemList.get(i).getCount());
                bean.setCount(0);
                resultList.add(bean);
            }
            if (itemList.get(i).getStandardId() == 6) {
                DiagnoseTempBean bean = new DiagnoseTempBean();
                String level = "0级";
                int intLevel = 0;
                double time = Double.parseDouble(itemList.get(i).getCount());
                // The level equals the number entered: "7" parses to 7.0, and 7.0 == 7 matches,
                // giving "七级" and 7. Text such as "7.0" parses to the same double and grades the
                // same way.
                if (time == 1) {
                    level = "一级";
                    intLevel = 1;
                }
                if (time == 2) {
                    level = "二级";
                    intLevel = 2;
                }
                if (time == 3) {
                    level = "三级";
                    intLevel = 3;
                }
                if (time == 4) {
                    level = "四级";
                    intLevel = 4;
                }
                if (time == 5) {
                    level = "五级";
                    intLevel = 5;
                }
                if (time == 6) {
                    level = "六级";
                    intLevel = 6;
                }
                if (time == 7) {
                    level = "七级";
                    intLevel = 7;
                }
                if (time == 8) {
                    level = "八级";
                    intLevel = 8;
                }
                if (time == 9) {
                    level = "九级";
                    intLevel = 9;
                }
                if (time == 10) {
                    level = "十级";
                    intLevel = 10;
                }
                bean.setLevel(level);
                bean.setIntLevel(intLevel);
                bean.setName(itemList.get(i).getName());
                bean.setId(itemList.get(i).getStandardId());
                bean.setValue(itemList.get(i).getCount());
                bean.setCount(0);
                resultList.add(bean);
            }
            // Downward ladder: for gender 1, 9.5 or more is level 1 and below 6.5 is level 10,
            // with bands narrowing from 0.5 to 0.2 toward level 10. The last test is strict, so
            // 6.5 itself stays at level 9. Example: 7.5 falls in 7.3 to 7.7 for gender 1, level 6,
            // while other gender values put it in 7.5 to 7.7, level 9.
            if (itemList.get(i).getStandardId() == 7) {
                DiagnoseTempBean bean = new DiagnoseTempBean();
                String level = "0级";
                int intLevel = 0;
                double time = Double.parseDouble(itemList.get(i).getCount());
                if (userInfo.getGender() == 1) {
                    if (time >= 9.5) {
                        level = "一级";
                        intLevel = 1;
                    }
                    if (time >= 9.0 && time < 9.5) {
                        level = "二级";
                        intLevel = 2;
                    }
                    if (time >= 8.5 && time < 9.0) {
                        level = "三级";
                        intLevel = 3;
                    }
                    if (time >= 8.1 && time < 8.5) {
                        level = "四级";
                        intLevel = 4;
                    }
                    if (time >= 7.7 && time < 8.1) {
                        level = "五级";
                        intLevel = 5;
                    }
                    if (time >= 7.3 && time < 7.7) {
                        level = "六级";
                        intLevel = 6;
                    }
                    if (time >= 7.0 && time < 7.3) {
                        level = "七级";
                        intLevel = 7;
                    }
                    if (time >= 6.7 && time < 7.0) {
                        level = "八级";
                        intLevel = 8;
                    }
                    if (time >= 6.5 && time < 6.7) {
                        level = "九级";
                        intLevel = 9;
                    }
                    if (time < 6.5) {
                        level = "十级";
                        intLevel = 10;
                    }
                } else {
                    if (time >= 10.5) {
                        level = "一级";
                        intLevel = 1;
                    }
                    if (time >= 10.0 && time < 10.5) {
                        level = "二级";
                        intLevel = 2;
                    }
                    if (time >= 9.5 && time < 10.0) {
                        level = "三级";
                        intLevel = 3;
                    }
                    if (time >= 9.1 && time < 9.5) {
                        level = "四级";
                        intLevel = 4;
                    }
                    if (time >= 8.7 && time < 9.1) {
                        level = "五级";
                        intLevel = 5;
                    }
                    if (time >= 8.3 && time < 8.7) {
                        level = "六级";
                        intLevel = 6;
                    }
                    if (time >= 8.0 && time < 8.3) {
                        level = "七级";
                        intLevel = 7;
                    }
                    if (time >= 7.7 && time < 8.0) {
                        level = "八级";
                        intLevel = 8;
                    }
                    if (time >= 7.5 && time < 7.7) {
                        level = "九级";
                        intLevel = 9;
                    }
                    if (time < 7.5) {
                        level = "十级";
                        intLevel = 10;
                    }
                }
                bean.setLevel(level);
                bean.setIntLevel(intLevel);
                bean.setName(itemList.get(i).getName());
                bean.setId(itemList.get(i).getStandardId());
                bean.setValue(itemList.get(i).getCount());
                bean.setCount(0);
                resultList.add(bean);
            }
            // Downward ladder: for gender 1 it runs from 59 or more at level 1 to below 53 at
            // level 10, with one 2-wide band at level 4 (55 to 57) and bands of 0.2 to 0.5 from
            // level 5 on. Other gender values span 80 or more down to below 63. Example: 54.2 is
            // level 6 for gender 1 (54 to 54.5).
            if (itemList.get(i).getStandardId() == 8) {
                DiagnoseTempBean bean = new DiagnoseTempBean();
                String level = "0级";
                int intLevel = 0;
                double time = Double.parseDouble(itemList.get(i).getCount());
                if (userInfo.getGender() == 1) {
                    if (time >= 59) {
                        level = "一级";
                        intLevel = 1;
                    }
                    if (time >= 58 && time < 59) {
                        level = "二级";
                        intLevel = 2;
                    }
                    if (time >= 57 && time < 58) {
                        level = "三级";
                        intLevel = 3;
                    }
                    if (time >= 55 && time < 57) {
                        level = "四级";
                        intLevel = 4;
                    }
                    if (time >= 54.5 && time < 55) {
                        level = "五级";
                        intLevel = 5;
                    }
                    if (time >= 54 && time < 54.5) {
                        level = "六级";
                        intLevel = 6;
                    }
                    if (time >= 53.5 && time < 54) {
                        level = "七级";
                        intLevel = 7;
                    }
                    if (time >= 53.2 && time < 53.5) {
                        level = "八级";
                        intLevel = 8;
                    }
                    if (time >= 53 && time < 53.2) {
                        level = "九级";
                        intLevel = 9;
                    }
                    if (time < 53) {
                        level = "十级";
                        intLevel = 10;
                    }
                } else {
                    if (time >= 80) {
                        level = "一级";
                        intLevel = 1;
                    }
                    if (time >= 75 && time < 80) {
                        level = "二级";
                        intLevel = 2;
                    }
                    if (time >= 72 && time < 75) {
                        level = "三级";
                        intLevel = 3;
                    }
                    if (time >= 70 && time < 72) {
                        level = "四级";
                        intLevel = 4;
                    }
                    if (time >= 67 && time < 70) {
                        level = "五级";
                        intLevel = 5;
                    }
                    if (time >= 66 && time < 67) {
                        level = "六级";
                        intLevel = 6;
                    }
                    if (time >= 65 && time < 66) {
                        level = "七级";
                        intLevel = 7;
                    }
                    if (time >= 64 && time < 65) {
                        level = "八级";
                        intLevel = 8;
                    }
                    if (time >= 63 && time < 64) {
                        level = "九级";
                        intLevel = 9;
                    }
                    if (time < 63) {
                        level = "十级";
                        intLevel = 10;
                    }
                }
                bean.setLevel(level);
                bean.setIntLevel(intLevel);
                bean.setName(itemList.get(i).getName());
                bean.setId(itemList.get(i).getStandardId());
                bean.setValue(itemList.get(i).getCount());
                bean.setCount(0);
                resultList.add(bean);
            }
            // Optional: an empty count skips the item, so no bean is added for it. Higher figures
            // rank higher, and each band includes its upper end: 4 is level 2 (above 0 up to 4)
            // and 4.5 is level 3. Zero or any negative figure is level 1, and 32 or more is level
            // 10.
            if (itemList.get(i).getStandardId() == 9) {
                if (!StringUtil.isNullOrEmpty(itemList.get(i).getCount())) {
                    DiagnoseTempBean bean = new DiagnoseTempBean();
                    String level = "0级";
                    int intLevel = 0;
                    // Reached only after the empty check above, so a blank optional entry never
                    // gets to parseDouble.
                    double time = Double.parseDouble(itemList.get(i).getCount());
                    if (time <= 0) {
                        level = "一级";
                        intLevel = 1;
                    }
                    if (time > 0 && time <= 4) {
                        level = "二级";
                        intLevel = 2;
                    }
                    if (time > 4 && time <= 8) {
                        level = "三级";
                        intLevel = 3;
                    }
                    if (time > 8 && time <= 12) {
                        level = "四级";
                        intLevel = 4;
                    }
                    if (time > 12 && time <= 16) {
                        level = "五级";
                        intLevel = 5;
                    }
                    if (time > 16 && time <= 20) {
                        level = "六级";
                        intLevel = 6;
                    }
                    if (time > 20 && time <= 24) {
                        level = "七级";
                        intLevel = 7;
                    }
                    if (time > 24 && time <= 28) {
                        level = "八级";
                        intLevel = 8;
                    }
                    if (time > 28 && time < 32) {
                        level = "九级";
                        intLevel = 9;
                    }
                    if (time >= 32) {
                        level = "十级";
                        intLevel = 10;
                    }

                    bean.setLevel(level);
                    bean.setIntLevel(intLevel);
                    bean.setName(itemList.get(i).getName());
                    bean.setId(itemList.get(i).getStandardId());
                    bean.setValue(itemList.get(i).getCount());
                    bean.setCount(0);
                    resultList.add(bean);
                }
            }
            // Optional like standard 9, with no gender split. Lower figures rank higher, in 3-unit
            // bands from 24 or more (level 1) down to 1 to 3 (level 9), and only exactly 0 is
            // level 10. A figure between 0 and 1, such as 0.5, or a negative one matches no band
            // and keeps "0级" with intLevel 0.
            if (itemList.get(i).getStandardId() == 10) {
                if (!StringUtil.isNullOrEmpty(itemList.get(i).getCount())) {
                    DiagnoseTempBean bean = new DiagnoseTempBean();
                    String level = "0级";
                    int intLevel = 0;
                    double time = Double.parseDouble(itemList.get(i).getCount());
                    if (time >= 24) {
                        level = "一级";
                        intLevel = 1;
                    }
                    if (time >= 21 && time < 24) {
                        level = "二级";
                        intLevel = 2;
                    }
                    if (time >= 18 && time < 21) {
                        level = "三级";
                        intLevel = 3;
                    }
                    if (time >= 15 && time < 18) {
                        level = "四级";
                        intLevel = 4;
                    }
                    if (time >= 12 && time < 15) {
                        level = "五级";
                        intLevel = 5;
                    }
                    if (time >= 9 && time < 12) {
                        level = "六级";
                        intLevel = 6;
                    }
                    if (time >= 6 && time < 9) {
                        level = "七级";
                        intLevel = 7;
                    }
                    if (time >= 3 && time < 6) {
                        level = "八级";
                        intLevel = 8;
                    }
                    if (time >= 1 && time < 3) {
                        level = "九级";
                        intLevel = 9;
                    }
                    if (time == 0) {
                        level = "十级";
                        intLevel = 10;
                    }

                    bean.setLevel(level);
                    bean.setIntLevel(intLevel);
                    bean.setName(itemList.get(i).getName());
                    bean.setId(itemList.get(i).getStandardId());
                    bean.setValue(itemList.get(i).getCount());
                    bean.setCount(0);
                    resultList.add(bean);
                }
            }
            // Optional; downward ladder split by gender. For gender 1, 5.4 or more is level 1,
            // bands are 0.3 wide down to 4.2, then 0.2, then 0.1, and below 3.6 is level 10. Other
            // gender values use the same widths shifted up by exactly 1.0 (6.4 down to below 4.6).
            // Example: 4.85 is level 3 for gender 1 (4.8 to 5.1) and level 7 otherwise (4.8 to
            // 5.0).
            if (itemList.get(i).getStandardId() == 11) {
                if (!StringUtil.isNullOrEmpty(itemList.get(i).getCount())) {
                    DiagnoseTempBean bean = new DiagnoseTempBean();
                    String level = "0级";
                    int intLevel = 0;
                    double time = Double.parseDouble(itemList.get(i).getCount());
                    if (userInfo.getGender() == 1) {
                        if (time >= 5.4) {
                            level = "一级";
                            intLevel = 1;
                        }
                        if (time >= 5.1 && time < 5.4) {
                            level = "二级";
                            intLevel = 2;
                        }
                        if (time >= 4.8 && time < 5.1) {
                            level = "三级";
                            intLevel = 3;
                        }
                        if (time >= 4.5 && time < 4.8) {
                            level = "四级";
                            intLevel = 4;
                        }
                        if (time >= 4.2 && time < 4.5) {
                            level = "五级";
                            intLevel = 5;
                        }
                        if (time >= 4.0 && time < 4.2) {
                            level = "六级";
                            intLevel = 6;
                        }
                        if (time >= 3.8 && time < 4.0) {
                            level = "七级";
                            intLevel = 7;
                        }
                        if (time >= 3.7 && time < 3.8) {
                            level = "八级";
                            intLevel = 8;
                        }
                        if (time >= 3.6 && time < 3.7) {
                            level = "九级";
                            intLevel = 9;
                        }
                        if (time < 3.6) {
                            level = "十级";
                            intLevel = 10;
                        }
                    } else {
                        if (time >= 6.4) {
                            level = "一级";
                            intLevel = 1;
                        }
                        if (time >= 6.1 && time < 6.4) {
                            level = "二级";
                            intLevel = 2;
                        }
                        if (time >= 5.8 && time < 6.1) {
                            level = "三级";
                            intLevel = 3;
                        }
                        if (time >= 5.5 && time < 5.8) {
                            level = "四级";
                            intLevel = 4;
                        }
                        if (time >= 5.2 && time < 5.5) {
                            level = "五级";
                            intLevel = 5;
                        }
                        if (time >= 5.0 && time < 5.2) {
                            level = "六级";
                            intLevel = 6;
                        }
                        if (time >= 4.8 && time < 5.0) {
                            level = "七级";
                            intLevel = 7;
                        }
                        if (time >= 4.7 && time < 4.8) {
                            level = "八级";
                            intLevel = 8;
                        }
                        if (time >= 4.6 && time < 4.7) {
                            level = "九级";
                            intLevel = 9;
                        }
                        if (time < 4.6) {
                            level = "十级";
                            intLevel = 10;
                        }
                    }
                    bean.setLevel(level);
                    bean.setIntLevel(intLevel);
                    bean.setName(itemList.get(i).getName());
                    bean.setId(itemList.get(i).getStandardId());
                    bean.setValue(itemList.get(i).getCount());
                    bean.setCount(0);
                    resultList.add(bean);
                }
            }
            // Optional; downward ladder. Gender 1 runs from 20 or more (level 1) to below 14
            // (level 10), and other gender values from 26 or more to below 15. Example: 16.5 is
            // level 5 for gender 1 (16.2 to 17.5) and level 7 otherwise (16 to 17).
            if (itemList.get(i).getStandardId() == 12) {
                if (!StringUtil.isNullOrEmpty(itemList.get(i).getCount())) {
                    DiagnoseTempBean bean = new DiagnoseTempBean();
                    String level = "0级";
                    int intLevel = 0;
                    double time = Double.parseDouble(itemList.get(i).getCount());
                    if (userInfo.getGender() == 1) {
                        if (time >= 20) {
                            level = "一级";
                            intLevel = 1;
                        }
                        if (time >= 19 && time < 20) {
                            level = "二级";
                            intLevel = 2;
                        }
                        if (time >= 18.2 && time < 19) {
                            level = "三级";
                            intLevel = 3;
                        }
                        if (time >= 17.5 && time < 18.2) {
                            level = "四级";
                            intLevel = 4;
                        }
                        if (time >= 16.2 && time < 17.5) {
                            level = "五级";
                            intLevel = 5;
                        }
                        if (time >= 15.6 && time < 16.2) {
                            level = "六级";
                            intLevel = 6;
                        }
                        if (time >= 15.0 && time < 15.6) {
                            level = "七级";
                            intLevel = 7;
                        }
                        if (time >= 14.5 && time < 15.0) {
                            level = "八级";
                            intLevel = 8;
                        }
                        if (time >= 14.0 && time < 14.5) {
                            level = "九级";
                            intLevel = 9;
                        }
                        if (time < 14.0) {
                            level = "十级";
                            intLevel = 10;
                        }
                    } else {
                        if (time >= 26) {
                            level = "一级";
                            intLevel = 1;
                        }
                        if (time >= 24 && time < 26) {
                            level = "二级";
                            intLevel = 2;
                        }
                        if (time >= 23 && time < 24) {
                            level = "三级";
                            intLevel = 3;
                        }
                        if (time >= 21 && time < 23) {
                            level = "四级";
                            intLevel = 4;
                        }
                        if (time >= 19 && time < 21) {
                            level = "五级";
                            intLevel = 5;
                        }
                        if (time >= 17 && time < 19) {
                            level = "六级";
                            intLevel = 6;
                        }
                        if (time >= 16 && time < 17) {
                            level = "七级";
                            intLevel = 7;
                        }
                        if (time >= 15.5 && time < 16) {
                            level = "八级";
                            intLevel = 8;
                        }
                        if (time >= 15 && time < 15.5) {
                            level = "九级";
                            intLevel = 9;
                        }
                        if (time < 15) {
                            level = "十级";
                            intLevel = 10;
                        }
                    }
                    bean.setLevel(level);
                    bean.setIntLevel(intLevel);
                    bean.setName(itemList.get(i).getName());
                    bean.setId(itemList.get(i).getStandardId());
                    bean.setValue(itemList.get(i).getCount());
                    bean.setCount(0);
                    resultList.add(bean);
                }
            }
        }
        // Each standardId block tests a different id, so each item adds at most one bean, and the
        // list keeps itemList's order.
        return resultList;
    }
}
