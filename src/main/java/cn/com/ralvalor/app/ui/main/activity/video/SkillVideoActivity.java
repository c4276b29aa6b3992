/*
 * Lists videos fetched with the argument "1" in a plain list and plays a tapped one. initView
 * finds the views, moves the title bar down by the status bar height, then initDate gives the
 * adapter an empty list, starts the request and wires the listeners. A successful reply is
 * appended to the adapter. Tapping a row sends a play request, and its reply opens
 * VideoPlayActivity with the item, url, name and discount price. The pull-to-refresh list gets no
 * adapter here, and a tap on it opens the player with no extras.
 */
package cn.com.ralvalor.app.ui.main.activity.video;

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
import cn.com.ralvalor.app.ui.home.bean.VideoPlayBean;
import cn.com.ralvalor.app.ui.home.bean.VideosBean;
import cn.com.ralvalor.app.ui.home.parser.VideoPlayParser;
import cn.com.ralvalor.app.ui.home.parser.VideosParser;
import cn.com.ralvalor.app.ui.main.adapter.NearlyAdapter;
import cn.com.ralvalor.app.ui.main.adapter.VideosAdapter;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 技术视频分析
 */
public class SkillVideoActivity extends BaseActivity {
    private View topView;
    private LinearLayout ll_title;
    private TitleBar m_titleBar;
    private ListView nearly_listview;
    private PullToRefreshListView targeted_listView;
    VideosAdapter adapter;
    /**
     * The empty list handed to the adapter at start; later replies reach the adapter through
     * addItemList, not through this field.
     */
    List<VideosBean.DataEntity> list;
    NearlyAdapter nearlyAdapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_skillvideo);
        // The status bar is made translucent over an image, so DynamicCalc has to push the title
        // bar below it.
        setImgTranslucentStatus();

    }

    @Override
    public void initView() {
        findviewById();
        DynamicCalc();
        initDate();
        m_titleBar.setTitle("技术视频分析");
        m_titleBar.setTitleColor(R.color.white);
        // The image goes on the container, and the transparent title bar lets it show through.
        ll_title.setBackgroundResource(R.mipmap.img_video_top);
        m_titleBar.setBackgroundResource(R.color.transparent);
        m_titleBar.setBack(true);
        m_titleBar.setNav(true);

    }

    private void initDate() {
        adapter = new VideosAdapter(this);
        // The video adapter goes on nearly_listview, not on the pull-to-refresh list.
        nearly_listview.setAdapter(adapter);
        list = new ArrayList<>();
        adapter.setItemList(list);
        getVideos();
        targeted_listView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> pullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {

            }
        });
        nearly_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getVideosToPlay(adapter.getItem(position));
            }
        });

        targeted_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the player without a bundle, unlike getVideosToPlay.
                UIManager.turnToAct(SkillVideoActivity.this, VideoPlayActivity.class);
            }
        });
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {

    }

    public void findviewById() {
        topView = findViewById(R.id.topView);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        m_titleBar = (TitleBar) findViewById(R.id.m_titleBar);
        nearly_listview = (ListView) findViewById(R.id.nearly_listview);
        targeted_listView = (PullToRefreshListView) findViewById(R.id.targeted_listView);
    }

    public void DynamicCalc() {
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);
        // The cast needs a LinearLayout parent; a top margin equal to the status bar height places
        // the title bar just below it.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) m_titleBar.getLayoutParams();
        p.setMargins(0, topHeight, 0, 0);
        m_titleBar.setLayoutParams(p);
    }

    private void getVideos() {
        Request request = RequestMaker.getInstance().getVideosRequest("1");
        getNetWorkDate(request, new VideosParser(), new OnCompleteListener<VideosBean>(this) {
            @Override
            public void onSuccessed(VideosBean result, String resultString) {
                if (result.errorCode == Constants.ERROR_CODE_OK) {
                    // Appends rather than replaces the items, and shows no progress dialog, unlike
                    // the grid screen.
                    adapter.addItemList(result.getData());
                }
            }
        });
    }

    private void getVideosToPlay(final VideosBean.DataEntity bean) {
        String videoId = bean.getId() + "";
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        Request request = RequestMaker.getInstance().getVideosPlayRequest(sessionId, videoId);
        getNetWorkDate(request, new VideoPlayParser(), new OnCompleteListener<VideoPlayBean>(this) {
            @Override
            public void onSuccessed(VideoPlayBean result, String resultString) {
                // An error reply or an empty url or file list opens nothing.
                if (result.errorCode == Constants.ERROR_CODE_OK && result.getData().getVideoUrl().size() != 0
                        && result.getData().getVideoUrl().get(0).getFiles().size() != 0) {
                    String url = result.getData().getVideoUrl().get(0).getFiles().get(0).getSrc();
                    String name = result.getData().getName();
                    // The price comes from the tapped item, not from the play reply.
                    double price = bean.getDiscountPrice();
                    Bundle bundle = new Bundle();
                    // The item is wrapped in a one-element ArrayList; the cast to Serializable
                    // works because ArrayList implements it.
                    List<VideosBean.DataEntity> list = new ArrayList<VideosBean.DataEntity>();
                    list.add(bean);
                    bundle.putSerializable("bean", (Serializable) list);
                    bundle.putString("url", url);
                    bundle.putString("name", name);
                    bundle.putDouble("price", price);
                    UIManager.turnToAct(SkillVideoActivity.this, VideoPlayActivity.class, bundle);
                }
            }
        });
    }
}
