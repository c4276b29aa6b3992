/*
 * Lets the user pick training items from a server-supplied list and then moves to
 * StatePlanSelectedAct with the picks. initView binds the views and installs the adapter, then
 * fetches the options, which fill the adapter when they arrive. On Next, the selected items are
 * gathered from the adapter, and an empty selection stops with a toast. Otherwise the user's
 * previously saved items are fetched and each is deleted with its own DELETE request. These
 * requests run asynchronously, and the next screen opens without waiting for them.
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
import cn.com.ralvalor.app.framework.network.InvokerInfo;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.adapter.StatePlanAdapter;
import cn.com.ralvalor.app.ui.home.bean.FirstProgramBean;
import cn.com.ralvalor.app.ui.home.bean.ProgramBean;
import cn.com.ralvalor.app.ui.home.parser.FirstTrainingParser;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 功能:状态计划
 */
public class StatePlanActivity extends BaseActivity {

    List<ProgramBean> dataList;
    /**
     * Created in getData before any network call; onClick reads its items to find the selections.
     */
    StatePlanAdapter adapter;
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
        setContentView(R.layout.activity_stateplan);
        setTranslucentStatus(R.color.title_color);
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView() {
        // Binding must come first because setOnClick and DynamicCalc use the bound fields;
        // unbinding happens in onDestroy.
        ButterKnife.bind(this);
        setOnClick();
        DynamicCalc();
        mTitleBar.setTitle("状态计划");
        mTitleBar.setBack(true);
        mTitleBar.setNav(true);
        getData();

    }


    @Override
    public void onNetChanged(boolean isEnable, boolean state) {

    }

    private void getData() {
        dataList = new ArrayList<>();
        // The adapter is attached empty; getFirstTraining's callback supplies the items later.
        adapter = new StatePlanAdapter(this);
        lvProgram.setAdapter(adapter);
        getFirstTraining();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_step:
                boolean flag = false;
                List<ProgramBean> dataList = new ArrayList<>();
                // While the list is still null, for example before the first load returns, a click
                // does nothing and shows no toast.
                if (adapter.getItemList() != null) {
                    for (int i = 0; i < adapter.getItemList().size(); i++) {
                        if (adapter.getItem(i).isSelected()) {
                            flag = true;
                            dataList.add(adapter.getItem(i));
                        }
                    }
                    if (!flag) {
                        showToast("请至少选择1项");
                        return;
                    }
                    // Fire-and-forget: the bundle is built and the next screen opened without
                    // waiting for the deletions.
                    getFirstTrainingSaved();
                    Bundle bundle = new Bundle();
                    // ArrayList is serializable, but writing the bundle also needs ProgramBean to
                    // be serializable.
                    bundle.putSerializable("bean", (Serializable) dataList);
                    UIManager.turnToAct(this, StatePlanSelectedAct.class, bundle);

                }
                break;
        }
    }

    /**
     * 设置监听器
     */
    public void setOnClick() {
        nextStep.setOnClickListener(this);
    }

    /**
     * 动态计算
     */
    public void DynamicCalc() {
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
        // The spacer is set to status bar height by changing the params object in place, without
        // calling setLayoutParams.
        topParams.height = topHeight;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 首次训练程序
     */
    private void getFirstTraining() {
        showProgressDialog();
        Request request = RequestMaker.getInstance().getFirstTrainingRequest();
        getNetWorkDate(request, new FirstTrainingParser(), new OnCompleteListener<FirstProgramBean>(this) {
            @Override
            public void onSuccessed(FirstProgramBean result, String resultString) {
                dismissProgressDialog();
                // A null result leaves the adapter empty; no message is shown.
                if (result != null) {
                    adapter.setItemList(result.getData());
                }
            }
        });
    }

    /**
     * 我已存储的项目
     */
    private void getFirstTrainingSaved() {
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        Request request = RequestMaker.getInstance().getFirstTrainingSavedRequest(sessionId);
        // The saved items use the same response shape, so the same parser is reused.
        getNetWorkDate(request, new FirstTrainingParser(), new OnCompleteListener<FirstProgramBean>(this) {
            @Override
            public void onSuccessed(FirstProgramBean result, String resultString) {
                // Each saved item is deleted by id, one request per item, e.g. three saved items
                // send three DELETE calls.
                if (result != null && result.getData().size() != 0) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        delete("" + result.getData().get(i).getId());
                    }
                }

            }
        });
    }

    private void delete(String id) {
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        // Sent directly through OkHttpUtils rather than getNetWorkDate, so no dialog or parser is
        // involved. The URL is the delete endpoint, then "/", the id, then the session id as a
        // query parameter.
        OkHttpUtils
                .delete()
                .url(InvokerInfo.first_training_program_delete + "/" + id + "?sessionId=" + sessionId)
                .addHeader(InvokerInfo.header_key, InvokerInfo.header_value)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed delete is only logged, and that saved item remains on the
                        // server.
                        LogUtil.log("onError");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.log("response=" + response);
                    }
                });
    }

}
