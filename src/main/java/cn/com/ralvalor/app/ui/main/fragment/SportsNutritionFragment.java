/*
 * Shows a pull-to-refresh list of sports nutrition entries, built from fifteen RemoteGuidanceBean
 * items made locally with no network request. setContentLayout installs fragment_sports_nutrition;
 * initView then binds lvSportsNutrition through ButterKnife and calls getData; onDestroyView
 * unbinds, which nulls the list field.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseFragment;
import cn.com.ralvalor.app.ui.main.adapter.RemoteGuidanceAdapter;
import cn.com.ralvalor.app.ui.main.bean.RemoteGuidanceBean;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SportsNutritionFragment extends BaseFragment {

	@Bind(R.id.lv_sports_nutrition) PullToRefreshListView lvSportsNutrition;
	RemoteGuidanceAdapter adapter;
    List<RemoteGuidanceBean> dataList;

	@Override
	public void setContentLayout(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_sports_nutrition);
	}

	@Override
	public void initView(View v) {
		// Binding against the inflated root v must come first, because getData on the next line
		// dereferences lvSportsNutrition.
		ButterKnife.bind(this,v);
		getData();
	}
	
	@Override
	public void onNetChanged(boolean before, boolean after) {

	}
	 
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	private void getData() {
        dataList=new ArrayList<RemoteGuidanceBean>();
        adapter=new RemoteGuidanceAdapter(getActivity());
        lvSportsNutrition.setAdapter(adapter);
      // The loop runs i = 0 to 14, so names end in 1 to 15 and counts run "1" to "15"; for
      // example, i = 0 gives count "1".
      for (int i=0;i<15;i++){
          RemoteGuidanceBean remoteGuidanceBean=new RemoteGuidanceBean();
          remoteGuidanceBean.setName("运动营养老师名字"+(i+1));
          remoteGuidanceBean.setCount(""+(i+1));
          remoteGuidanceBean.setIcon("www");
          dataList.add(remoteGuidanceBean);
      }
        adapter.setItemList(dataList);
    }
}
