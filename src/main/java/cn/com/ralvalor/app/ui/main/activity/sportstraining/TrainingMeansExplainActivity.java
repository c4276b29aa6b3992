/*
 * Shows a grid of videos fetched with the argument "0" and opens the player for a tapped one.
 * initView finds the views, sizes the status-bar spacer, then initData attaches the adapter and
 * the click listener before it starts the list request, so the adapter is in place when the reply
 * arrives. A tap sends a play request built from the stored session id and the item's id. When
 * that reply comes back, the first file of the first video url goes to VideoPlayActivity along
 * with the video name. The adapter is the shared state: the reply fills it and the click handler
 * reads from it by position.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.contant.Constants;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.bean.VideoPlayBean;
import cn.com.ralvalor.app.ui.home.bean.VideosBean;
import cn.com.ralvalor.app.ui.home.parser.VideoPlayParser;
import cn.com.ralvalor.app.ui.home.parser.VideosParser;
import cn.com.ralvalor.app.ui.main.activity.video.VideoPlayActivity;
import cn.com.ralvalor.app.ui.main.adapter.TrainingMeansExplainAdapter;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

/**
 * 训练手段讲解
 */
public class TrainingMeansExplainActivity extends BaseActivity {
    /**
     * Spacer whose height is set to the status bar height, so content starts below the translucent
     * status bar.
     */
    private View topView;
    private TitleBar mTitleBar;
    private PullToRefreshGridView gridview;
    TrainingMeansExplainAdapter adapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_trainingmeansexplain);
        // Tints the status bar with the same colour that initView gives the title bar background.
        setTranslucentStatus(R.color.sports_nutrition_tonic);
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView() {
        // Views must be looked up first, because DynamicCalc and initData dereference topView and
        // gridview.
        findviewById();
        DynamicCalc();
        initData();
        mTitleBar.setTitle("训练手段讲解");
        mTitleBar.setTitleColor(R.color.white);
        mTitleBar.setBackgroundColor(resources.getColor(R.color.sports_nutrition_tonic));
        mTitleBar.setBack(true);
        mTitleBar.setNav(true);

    }

    private void initData() {
        // Created before getVideos runs, so the success callback and item clicks always have an
        // adapter to use.
        adapter = new TrainingMeansExplainAdapter(this);
        gridview.setAdapter(adapter);
        gridview.setPullToRefreshOverScrollEnabled(true);
        gridview.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<GridView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<GridView> pullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {

            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current list, and that entity's id is what
                // the play request sends.
                getVideosToPlay(adapter.getItem(position));

            }
        });
        getVideos();
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {

    }

    public void findviewById() {
        topView = findViewById(R.id.topView);
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        gridview = (PullToRefreshGridView) findViewById(R.id.gridview);
    }

    public void DynamicCalc() {
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);
        // The cast needs topView's parent to be a LinearLayout, otherwise it throws
        // ClassCastException; the height is written straight into the params object returned here.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;
    }

    private void getVideos() {
        // The dialog is dismissed inside the success callback.
        showProgressDialog();
        Request request = RequestMaker.getInstance().getVideosRequest("0");
        getNetWorkDate(request, new VideosParser(), new OnCompleteListener<VideosBean>(this) {
            @Override
            public void onSuccessed(VideosBean result, String resultString) {
                dismissProgressDialog();
                // Only a reply carrying the OK code is handed to the adapter; any other code
                // leaves the grid untouched.
                if (result.errorCode == Constants.ERROR_CODE_OK) {
                    adapter.setItemList(result.getData());
                }
            }
        });
    }


    private void getVideosToPlay(final VideosBean.DataEntity bean) {
        // Appending "" turns the numeric id into text, for example 42 becomes "42".
        String videoId = bean.getId() + "";
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        Request request = RequestMaker.getInstance().getVideosPlayRequest(sessionId, videoId);
        getNetWorkDate(request, new VideoPlayParser(), new OnCompleteListener<VideoPlayBean>(this) {
            @Override
            public void onSuccessed(VideoPlayBean result, String resultString) {
                // Proceeds only if the url list has at least one entry, then takes the first file
                // of that first entry.
                if (result.getData().getVideoUrl().size() != 0) {
                    String url = result.getData().getVideoUrl().get(0).getFiles().get(0).getSrc();
                    String name = result.getData().getName();
                    Bundle bundle = new Bundle();
                    // The bundle always carries "from" set to 2 and a price of 0.00, with no item
                    // list, unlike the one SkillVideoActivity builds.
                    bundle.putInt("from", 2);
                    bundle.putString("url", url);
                    bundle.putString("name", name);
                    bundle.putDouble("price", 0.00);
                    UIManager.turnToAct(TrainingMeansExplainActivity.this, VideoPlayActivity.class, bundle);
                }
            }
        });
    }
}
