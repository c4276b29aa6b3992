/*
 * Shows one tappable layout that opens PreMatchOneMonthPlanActivity; initView looks the layout up,
 * then attaches this fragment as its click listener.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseFragment;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.PreMatchOneMonthPlanActivity;
import cn.com.ralvalor.app.ui.manager.UIManager;

public class OneMonthPlanFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout rl;




    @Override
    public void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_onemonthplan);
    }

    @Override
    public void initView(View v) {
        findviewById(v);
        // Must follow findviewById, because setOnClick uses rl.
        setOnClick();
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }
    @Override
    public void onClick(View v) {
        // Only rl is registered with this listener, so any other id falls to default and does
        // nothing.
        switch (v.getId()){
            case  R.id.rl:
                UIManager.turnToAct(getActivity(),PreMatchOneMonthPlanActivity.class);
                break;
            default:
                break;
        }
    }
    public void findviewById(View v)
    {
        rl=(RelativeLayout)v.findViewById(R.id.rl);

    }
    public void setOnClick(){
        rl.setOnClickListener(this);

    }
}
