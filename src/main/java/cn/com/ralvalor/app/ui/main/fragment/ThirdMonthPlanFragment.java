/*
 * Offers two plan-type rows. Tapping either row opens PreMathPlanTypeOneActivity through
 * UIManager.turnToAct with a "name" extra that differs by row, so both types share one activity.
 * initView looks up the rows and then registers this fragment as their click listener.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseFragment;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.PreMathPlanTypeOneActivity;
import cn.com.ralvalor.app.ui.manager.UIManager;

public class ThirdMonthPlanFragment extends BaseFragment implements View.OnClickListener{

	private RelativeLayout type_one;
	private RelativeLayout type_two;

	@Override
	public void setContentLayout(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_thirdmonthplan);
	}

	@Override
	public void initView(View v) {
		// findviewById fills type_one and type_two; calling setOnClick before it would dereference
		// null fields.
		findviewById(v);
		setOnClick();
	}

	@Override
	public void onNetChanged(boolean before, boolean after) {

	}

	@Override
	public void onClick(View v) {
		// Clicks with any other view ID match no case and do nothing.
		switch (v.getId()) {
			case R.id.type_one:
				//调转到类型一页面
				Bundle bundle = new Bundle();
				bundle.putString("name", "类型一");
				UIManager.turnToAct(getActivity(), PreMathPlanTypeOneActivity.class,bundle);
				break;
			case R.id.type_two:
				//调转到类型二页面
				Bundle bundle1 = new Bundle();
				bundle1.putString("name", "类型二");
				UIManager.turnToAct(getActivity(), PreMathPlanTypeOneActivity.class,bundle1);
				break;
		}
	}
	public void findviewById(View v){
		type_one = (RelativeLayout) v.findViewById(R.id.type_one);
		type_two = (RelativeLayout) v.findViewById(R.id.type_two);
	}

	public void setOnClick(){
		type_one.setOnClickListener(this);
		type_two.setOnClickListener(this);
	}
}
