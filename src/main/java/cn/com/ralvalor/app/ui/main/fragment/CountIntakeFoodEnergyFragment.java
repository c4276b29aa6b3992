/*
 * Lists food items with their total energy: it reads a serialized list of StapleFoodItemBean from
 * its arguments, sets each item's total calories to calorie times count, and hands that list to a
 * TotalEnergyCountAdapter on a pull-to-refresh list. The arguments must carry a "dataList" entry
 * before initView runs.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseFragment;
import cn.com.ralvalor.app.ui.home.bean.StapleFoodItemBean;
import cn.com.ralvalor.app.ui.main.adapter.TotalEnergyCountAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CountIntakeFoodEnergyFragment extends BaseFragment {

    /**
     * Pull-to-refresh wrapper; its pull listener is empty, so pulling only shows the over-scroll.
     */
    private PullToRefreshListView listView;

    public TotalEnergyCountAdapter foodAdapter;
    /**
     * Copy of dataList taken after the totals are set; separate list, same bean objects.
     */
    public List<StapleFoodItemBean> oriList;
    public List<StapleFoodItemBean> dataList;

    @Override
    public void onNetChanged(boolean blnIsNetConnected, boolean blnAutoLogin) {

    }

    @Override
    public void setContentLayout(Bundle savedInstanceState) {
        // Reuses the fragment_paid layout; findviewById expects a PullToRefreshListView under the
        // id listView in it.
        setContentView(R.layout.fragment_paid);
    }

    @Override
    public void initView(View mContentView) {
        findviewById(mContentView);
        initData();
    }

    public void findviewById(View view){
        listView = (PullToRefreshListView) view.findViewById(R.id.listView);
    }
    private void initData() {

        // Unchecked cast: the caller must put a List of StapleFoodItemBean under "dataList",
        // because a missing entry gives null and size() below then throws.
        dataList = (List<StapleFoodItemBean>) getArguments().getSerializable("dataList");
        for (int i = 0; i < dataList.size(); i++) {
            StapleFoodItemBean bean = dataList.get(i);
            int count = dataList.get(i).count;
            // Total is per-item calorie times count, e.g. calorie 120 with count 3 gives 360; a
            // count of 0 gives 0.
            bean.setTotalCalorie(dataList.get(i).getCalorie() * count);
        }

        oriList = new ArrayList<>();
        // addAll copies references, so changes to a bean show in both lists while adding or
        // removing rows in one leaves the other alone.
        oriList.addAll(dataList);
        foodAdapter = new TotalEnergyCountAdapter(getActivity());
        // The adapter is given dataList itself, not the oriList copy.
        foodAdapter.setItemList(dataList);
        listView.setAdapter(foodAdapter);

        listView.setPullToRefreshOverScrollEnabled(true);
        // The empty pull listener means pull events start no reload.
        listView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView,
                                    PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            }
        });
    }
}
