/*
 * A BaseFragment whose hooks all do nothing: setContentLayout installs no layout, initView touches
 * no views, and network changes are ignored.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import cn.com.ralvalor.app.framework.activity.BaseFragment;

public class ThirdWeekFragment extends BaseFragment {

	@Override
	public void setContentLayout(Bundle savedInstanceState) {
	}

	@Override
	public void initView(View v) {
		
	}
	
	@Override
	public void onNetChanged(boolean before, boolean after) {

	}

}
