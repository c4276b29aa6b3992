/*
 * Shows the diagnosis results passed in by the previous screen, uploads each result to the server
 * and decides where the start button leads. setContentLayout registers with EventBus. initView
 * then reads the intent list (which starts the upload), binds it to the list view, sizes the
 * status-bar spacer and queries the latest order. The button's tag is the shared flag: the order
 * query or a "buy" event sets it to true. When true, a click opens TrainingProgramActivity with at
 * most eight results; otherwise it opens PurchaseListAct.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.DateUtil;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.activity.PurchaseListAct;
import cn.com.ralvalor.app.ui.home.adapter.DiagnoseResultAdapter;
import cn.com.ralvalor.app.ui.home.bean.DiagnoseTempBean;
import cn.com.ralvalor.app.ui.home.bean.OrderBean;
import cn.com.ralvalor.app.ui.home.bean.PutAndPostSaveBean;
import cn.com.ralvalor.app.ui.home.bean.StudentSavedBean;
import cn.com.ralvalor.app.ui.home.parser.GetPutAndPostSaveResultParser;
import cn.com.ralvalor.app.ui.home.parser.StudentSavedParser;
import cn.com.ralvalor.app.ui.home.parser.getAllOrderParser;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiagnoseResultActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private View topView;
    private Button start;
    private PullToRefreshListView listView;
    DiagnoseResultAdapter adapter;
    /**
     * Results from the "result" intent extra, or an empty list when the extra is missing. The same
     * list feeds the adapter, the upload and the bundle built on click.
     */
    List<DiagnoseTempBean> resultList;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_diagnoseresult);
        setTranslucentStatus(R.color.blue);
        setStatusBarTextColor(this, 1);
        // Registration here is paired with the unregister in onDestroy; the bus keeps registered
        // subscribers referenced until they are removed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // findviewById must run first: setOnClick, DynamicCalc and the title-bar calls all use
        // views it looks up.
        findviewById();
        setOnClick();
        DynamicCalc();
        mTitleBar.setTitle("诊断结果");
        mTitleBar.setTitleColor(R.color.white);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.blue));
        mTitleBar.setBack(true);
        mTitleBar.setNav(true);
        setTranslucentStatus(R.color.blue);
        // The order query runs last because its callback writes to the start button, which must
        // already be looked up.
        getAllOrders();
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.start:
                // the tag is unset until the order query has succeeded
                boolean isPurchase = Boolean.TRUE.equals(start.getTag());
                if (isPurchase){
                    Bundle bundle = new Bundle();
                    // Caps the hand-off at eight items. For example, 11 results pass indices 0 to
                    // 7, while 5 results pass the whole list unchanged.
                    if(resultList.size()>8){
                        List<DiagnoseTempBean> list = new ArrayList<>();
                        for(int i = 0;i<8;i++){
                            list.add(resultList.get(i));
                        }
                        bundle.putSerializable("bean", (Serializable)(list));
                    }else {
                        bundle.putSerializable("bean", (Serializable)(resultList));
                    }
                    UIManager.turnToAct(this, TrainingProgramActivity.class,bundle);
                }else {
                    // A false tag, or no tag at all when the order query failed or has not
                    // returned, sends the user to buy a plan instead.
                    UIManager.turnToAct(this, PurchaseListAct.class);
                }

                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent( String name) {
      if(name.equals("buy")){
          LogUtil.log("??????");
          start.setTag(true);
          start.setText("生成计划模版");
      }
    }

    public void findviewById() {
        resultList = (List<DiagnoseTempBean>) getIntent().getSerializableExtra("result");
        // Opened with no diagnosis behind it (立即进入 after repaying an order): 运动训练 leads to one.
        if (resultList == null) {
            resultList = new ArrayList<>();
            UIManager.turnToAct(this, SportsTrainingActivity.class);
            finish();
        }
        // The upload starts before the views are looked up; its callbacks touch only the list
        // passed in, not any view.
        getSavedData(resultList);
        topView = findViewById(R.id.topView);
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        start = (Button) findViewById(R.id.start);
        listView = (PullToRefreshListView) findViewById(R.id.lv_result);
    }

    public void setOnClick() {
        start.setOnClickListener(this);

        adapter = new DiagnoseResultAdapter(this);
        listView.setAdapter(adapter);
        adapter.setItemList(resultList);
    }

    public void DynamicCalc(){
        int topHeight = ScreenUtils.getStatusHeight(DiagnoseResultActivity.this);
        LogUtil.log("状态栏高度-===="+topHeight);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;
    }

    /**
     * Fetches the standard ids already saved for this session, then sends one saveData call per
     * item in list. The type is 1 when the item's id is already saved and 0 when it is new. Only
     * the first character of each level is sent; for example, a level "2x" sends "2".
     */
    private void getSavedData(final List<DiagnoseTempBean> list) {
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        Request request = RequestMaker.getInstance().getSavedSecondTrainingRequest(sessionId);
        getNetWorkDate(request, new StudentSavedParser(), new OnCompleteListener<StudentSavedBean>(this) {

            @Override
            public void onSuccessed(StudentSavedBean result, String resultString) {
                List<Integer> standardIdList = new ArrayList<>();
                for (int i = 0; i < result.getData().size(); i++) {
                    standardIdList.add(result.getData().get(i).getStandardId());
                }
                if (result != null) {
                    //上传新数据
                    for (int i = 0; i < list.size(); i++) {
                        int standardId = list.get(i).getId();
                        String intLevel = list.get(i).getLevel().substring(0,1);
                        // The int id is boxed to Integer, and contains compares by value, so
                        // matching ids are found.
                        if (standardIdList.contains((standardId))) {
                            saveData(list.get(i).getId(), list.get(i).getValue(), list.get(i).getCount(),intLevel,1);

                        } else {
                            saveData(list.get(i).getId(), list.get(i).getValue(), list.get(i).getCount(),intLevel,0);

                        }
                    }
                }

            }
        });
    }

    /**
     * Sends one result and ignores the reply. Calls made in a loop are independent, so nothing
     * here orders them or waits for one before the next.
     */
    private void saveData(int standardId, String value, int count,String level,int type) {
        // Unlike the other requests, this one uses the user id converted to a string, not the
        // stored session id.
        String sessionid = "" + SoftApplication.softApplication.getUserInfo().getId();
        Request request = RequestMaker.getInstance().getStudentSecondTrainingUnsavedRequest(standardId + "", sessionid
                 , value, count + "", level,type);
        getNetWorkDate(request, new GetPutAndPostSaveResultParser(), new OnCompleteListener<PutAndPostSaveBean>(this) {

            @Override
            public void onSuccessed(PutAndPostSaveBean result, String resultString) {

            }
        });
    }

    private void getAllOrders() {
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        // Builds the sort spec [{"field":"purchaseItems.EXPIRES_AT","direction":"DESC"}], so
        // element 0 of the reply is the order with the latest expiry.
        JSONArray ja = new JSONArray();
        JSONObject jb = new JSONObject();
        jb.put("field", "purchaseItems.EXPIRES_AT");
        jb.put("direction", "DESC");
        ja.add(jb);
        Request request = RequestMaker.getInstance().getAllOdersRequest(sessionId, "1", "1",
                ja.toJSONString());
        getNetWorkDate(request, new getAllOrderParser(), new OnCompleteListener<OrderBean>(this) {

            @Override
            public void onSuccessed(OrderBean result, String resultString) {
                // A non-zero errorCode leaves the tag untouched, so a click still goes to the
                // purchase list.
                if (result.errorCode == 0) {
                    if(result.getData().size()==0){
                        start.setTag(false);
                    }else {
                        long time = reverseTime(result.getData().get(0).getExpiresAt());
                        long currentTime = System.currentTimeMillis();
                        LogUtil.log("转换后的long="+time);
                        LogUtil.log("当前long="+currentTime);
                        // Only a strictly future expiry counts as active; an expiry equal to the
                        // current millisecond is treated as expired.
                        if(time - currentTime>0){
                            start.setTag(true);
                            start.setText("生成计划模版");
                        }else {
                            start.setTag(false);
                        }

                    }


                }
            }
        });
    }
    /**
     * Converts the server timestamp for DateUtil. It turns 'T' into a space and drops everything
     * from the first '.', so "…T10:15:30.000Z" becomes "… 10:15:30". A string with no '.' makes
     * indexOf return -1, and substring then throws.
     */
    private long reverseTime(String s){
        String ss = s.replaceAll("T"," ");
        int i = ss.indexOf(".");
        String sss = ss.substring(0,i);
        long time = DateUtil.getMillisecondsFromString(sss);
        return time;
    }
}
