/*
 * Loads and shows the user's orders requested with status "1", sorted by purchaseItems.EXPIRES_AT
 * descending. findviewById creates the empty list and the adapter and attaches the adapter, then
 * starts the request itself, so the list view is ready before any result arrives.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseFragment;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.ui.main.adapter.PaidAdapter;
import cn.com.ralvalor.app.ui.mine.bean.PaidListBean;
import cn.com.ralvalor.app.ui.mine.parser.PaidListParser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PaidFragment extends BaseFragment {
    private PullToRefreshListView listView;
    List<PaidListBean.DataEntity>list;
    PaidAdapter paidAdapter;
    @Override
    public void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_paid);
    }

    @Override
    public void initView(View v) {
        findviewById(v);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }
    public void findviewById(View v)
    {
        listView=(PullToRefreshListView)v.findViewById(R.id.listView);
        list = new ArrayList<>();
        paidAdapter = new PaidAdapter(getActivity());
        listView.setAdapter(paidAdapter);
        // Called here, after the adapter is attached, because the success callback writes to both
        // list and paidAdapter.
        initData();
    }

    private void initData(){
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        JSONArray ja=new JSONArray();
        JSONObject jb=new JSONObject();
        jb.put("field","purchaseItems.EXPIRES_AT");
        jb.put("direction","DESC");
        ja.add(jb);
        // Same request and sort as NoPaidFragment, except for "1" in place of "0".
        Request request = RequestMaker.getInstance().getOrderListRequest(sessionId,"1",ja.toJSONString());
        getNetWorkDate(request, new PaidListParser(),new OnCompleteListener<PaidListBean>(getActivity()){
            @Override
            public void onSuccessed(PaidListBean result, String resultString) {
                if (result!=null){
                    // A null result leaves the list empty; otherwise rows are appended and the
                    // whole list is passed to the adapter.
                    list.addAll(result.getData());
                    paidAdapter.setItemList(list);
                }
            }
        });
        // Enables the pull-to-refresh over-scroll effect on the list.
        listView.setPullToRefreshOverScrollEnabled(true);

        listView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView,
                                    PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

            }
        });
    }
}
