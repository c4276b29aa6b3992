/*
 * Lists the videos already watched under the stored session, using the type argument "0", in a
 * pull-to-refresh list. setContentLayout supplies the fragment_trainingvideo layout. initView
 * takes the inflated view, finds the list, binds a new TrainingVideoAdapter and sends one request.
 * HaveSeenVideoParser parses the response, and when its error code is OK, its data is handed to
 * the adapter. The adapter field is shared between initView and the asynchronous response
 * callback.
 */
package cn.com.ralvalor.app.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseFragment;
import cn.com.ralvalor.app.framework.contant.Constants;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.ui.mine.adapter.TrainingVideoAdapter;
import cn.com.ralvalor.app.ui.mine.bean.HaveSeenVideoBean;
import cn.com.ralvalor.app.ui.mine.parser.HaveSeenVideoParser;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 我的培训-视频Fragment
 */

public class TrainingVideoFragment extends BaseFragment {
    /**
     * Assigned by findviewById, so it is null until initView has run; no other method should use
     * it before then.
     */
    private PullToRefreshListView listview;
    TrainingVideoAdapter adapter;

    @Override
    public void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_trainingvideo);
    }

    @Override
    public void initView(View fragment_view) {
        findviewById(fragment_view);
        // Created before getData is called, so the adapter already exists when the response
        // callback writes into it.
        adapter = new TrainingVideoAdapter(getActivity());
        listview.setAdapter(adapter);
        listview.setPullToRefreshOverScrollEnabled(true);
        listview.setOnPullEventListener(pullEventListener);
        getData();

    }

    @Override
    public void onNetChanged(boolean oldNetStatus, boolean newNetStatus) {

    }

    public void findviewById(View perent) {
        listview = (PullToRefreshListView) perent.findViewById(R.id.listview);
    }

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {

        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
                                PullToRefreshBase.Mode direction) {

        }
    };

    private void getData() {
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        // The second argument is "0" here and "1" in TechnologyVideoFragment. That is the only
        // code difference between the two fragments.
        Request request = RequestMaker.getInstance().getvideoHaveSeenRequest(sessionId, "0");
        getNetWorkDate(request, new HaveSeenVideoParser(),
                new OnCompleteListener<HaveSeenVideoBean>(getActivity()) {
                    @Override
                    public void onSuccessed(HaveSeenVideoBean result, String resultString) {
                        // Any other error code leaves the list unchanged, and no message is shown
                        // here.
                        if (result.errorCode == Constants.ERROR_CODE_OK) {
                            adapter.setItemList(result.getData());

                        }
                    }

                });
    }

}
