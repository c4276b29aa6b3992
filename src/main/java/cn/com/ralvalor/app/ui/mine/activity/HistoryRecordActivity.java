/*
 * Lists the user's past training as groups fetched from the server and opens the detail screen for
 * a tapped group. initView looks up the views, sizes the status-bar spacer, attaches an empty
 * adapter and starts the request. It then sets up the title bar with a back arrow that finishes
 * and a back-to-main action. The request runs asynchronously; when it succeeds with the OK code,
 * groups with no items are dropped and the rest replace the adapter's list. Taps read from that
 * same adapter.
 */
package cn.com.ralvalor.app.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.contant.Constants;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.ui.mine.adapter.HistoryRecordAdapter;
import cn.com.ralvalor.app.ui.mine.bean.MyTrainingHistoryBean;
import cn.com.ralvalor.app.ui.mine.parser.TrainingHistoryParser;
import cn.com.ralvalor.app.widget.CommonTitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

// 历史纪录
public class HistoryRecordActivity extends BaseActivity {

    private PullToRefreshListView listview;
    private View topView;
    private CommonTitleBar m_titleBar;
    HistoryRecordAdapter adapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_historyrecord);
        setTranslucentStatus(R.color.title_color);
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView() {
        // findviewById must run first, because DynamicCalc resizes topView and initData needs the
        // list view.
        findviewById();
        DynamicCalc();
        initData();
        m_titleBar.setTitle("历史记录");
        m_titleBar.setLeftImageVisible(true);
        m_titleBar.setBackToMain(new CommonTitleBar.OnBackToMainClick() {
            @Override
            public void onBackToMainClick() {
                UIManager.turnToAct(HistoryRecordActivity.this, MainActivity.class);
            }
        });

        m_titleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {

            @Override
            public void onClickLeftImage() {
                finish();
            }
        });
    }

    private void initData() {
        adapter = new HistoryRecordAdapter(this);
        // The adapter starts empty and is filled later by the network callback in
        // getTrainingHistory.
        listview.setAdapter(adapter);
        listview.setPullToRefreshOverScrollEnabled(true);
        listview.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> pullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
            }

        });
        getTrainingHistory();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The pull-to-refresh list places its refresh header ahead of the data rows, so
                // clicked positions are one higher than adapter indexes: position 1 is item 0. The
                // entry travels to the detail screen as a serializable extra under the key "bean".
                bundle.putSerializable("bean", adapter.getItem(position - 1));
                UIManager.turnToAct(HistoryRecordActivity.this, TrainingHistoryAct.class, bundle);
            }
        });

    }

    @Override
    public void onNetChanged(boolean isLastStatus, boolean isNewStatus) {

    }

    @Override
    public void onClick(View v) {

    }

    public void findviewById() {
        topView = findViewById(R.id.topView);
        m_titleBar = (CommonTitleBar) findViewById(R.id.m_titleBar);
        listview = (PullToRefreshListView) findViewById(R.id.listview);
    }

    public void DynamicCalc() {
        // Makes topView exactly as tall as the status bar, so content below it starts under the
        // translucent status bar set in setContentLayout. The cast requires topView's parent to be
        // a LinearLayout; any other parent type throws ClassCastException.
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;
    }


    // 训练计划
    private void getTrainingHistory() {
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        // The session id from shared preferences identifies the user in the request.
        Request request = RequestMaker.getInstance().getGetTrainingPlanRequest(sessionId);
        getNetWorkDate(request, new TrainingHistoryParser(),
                new OnCompleteListener<MyTrainingHistoryBean>(this) {
                    @Override
                    public void onSuccessed(MyTrainingHistoryBean result, String resultString) {
                        // Any other error code leaves the list as it was.
                        if (result.errorCode == Constants.ERROR_CODE_OK) {
                            List<MyTrainingHistoryBean.DataEntity> resultList = new ArrayList<MyTrainingHistoryBean.DataEntity>();
                            // Keeps only groups with at least one item: groups with item counts 2,
                            // 0 and 5 yield a list of the first and third.
                            for (int i = 0; i < result.getData().size(); i++) {
                                if (result.getData().get(i).getItems().size() != 0) {
                                    resultList.add(result.getData().get(i));
                                }
                            }
                            // Replaces the adapter's contents with the filtered list.
                            adapter.setItemList(resultList);
                        }
                    }
                });

    }
}
