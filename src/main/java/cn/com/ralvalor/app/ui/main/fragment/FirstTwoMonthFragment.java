/*
 * Two-tab version of the week switcher: two header tabs above a frame holding two
 * FirstWeekFragment instances, with one shown at a time. initView binds the views, wires clicks,
 * sizes the tab rows to half the screen width, then adds both children in one transaction with the
 * first visible. Each click hides both children, shows the chosen one and recolours the tabs:
 * white background, red label and visible underline for the chosen tab, bg_color, black and
 * invisible for the other.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseFragment;
import cn.com.ralvalor.app.framework.util.ScreenUtils;

public class FirstTwoMonthFragment extends BaseFragment implements View.OnClickListener{
    private LinearLayout fast_week_ll,second_week_ll;
    private TextView fast_week,second_week;
    private Button first_week_line,second_week_line;
    /**
     * Bound in findviewById; the transactions refer to the container by R.id.frag_fl instead.
     */
    private FrameLayout frag_fl;
    /**
     * firstWeekFragment backs the first tab, firstWeekFragment1 the second; both are created in
     * initView before any click.
     */
    FirstWeekFragment firstWeekFragment,firstWeekFragment1;
    /**
     * Rows holding the tab buttons and the underline bars; DynamicCalc resizes both.
     */
    private LinearLayout choose_btn_ll,btn_line_ll;
    @Override
    public void onNetChanged(boolean blnIsNetConnected, boolean blnAutoLogin) {

    }

    @Override
    public void setContentLayout(Bundle savedInstanceState) {
        // fragment_firsttwomonth must contain every id findviewById looks up, including
        // choose_btn_ll and btn_line_ll.
        setContentView(R.layout.fragment_firsttwomonth);
    }

    @Override
    public void initView(View mContentView) {
        findviewById(mContentView);
        setOnClick();
        // Reads the rows bound by findviewById, so it must follow that call.
        DynamicCalc();
        firstWeekFragment = new FirstWeekFragment();
        firstWeekFragment1 = new FirstWeekFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Drops restored children so frag_fl holds only the two new ones after recreation.
        for (Fragment restored : fragmentManager.getFragments()) transaction.remove(restored);
        // Both adds and the show share one transaction, so after commit only the first week is
        // visible.
        transaction.add(R.id.frag_fl,firstWeekFragment).hide(firstWeekFragment1);
        transaction.add(R.id.frag_fl,firstWeekFragment1).hide(firstWeekFragment);
        transaction.show(firstWeekFragment);
        transaction.commit();
    }
    @Override
    public void onClick(View v) {
        // Each case opens its own transaction, then recolours both tabs; clicks from other views
        // fall to default and change nothing.
        switch (v.getId()){
            case R.id.fast_week_ll:
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Hides both children, so the show that follows leaves exactly one visible.
                hideHistroyFragment(transaction);
                transaction.show(firstWeekFragment);
                transaction.commit();
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                fast_week.setTextColor(getResources().getColor(R.color.red));
                second_week.setTextColor(getResources().getColor(R.color.black));
                first_week_line.setVisibility(View.VISIBLE);
                second_week_line.setVisibility(View.INVISIBLE);
                break;
            case R.id.second_week_ll:
                FragmentManager fragmentManager1 = getChildFragmentManager();
                FragmentTransaction transaction1 = fragmentManager1.beginTransaction();
                hideHistroyFragment(transaction1);
                transaction1.show(firstWeekFragment1);
                transaction1.commit();
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                fast_week.setTextColor(getResources().getColor(R.color.black));
                second_week.setTextColor(getResources().getColor(R.color.red));
                first_week_line.setVisibility(View.INVISIBLE);
                second_week_line.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    private void findviewById(View view){
        fast_week_ll = (LinearLayout) view.findViewById(R.id.fast_week_ll);
        second_week_ll = (LinearLayout) view.findViewById(R.id.second_week_ll);
        fast_week = (TextView) view.findViewById(R.id.fast_week);
        second_week = (TextView) view.findViewById(R.id.second_week);
        first_week_line = (Button) view.findViewById(R.id.first_week_line);
        second_week_line = (Button) view.findViewById(R.id.second_week_line);
        frag_fl = (FrameLayout) view.findViewById(R.id.frag_fl);
        choose_btn_ll = (LinearLayout) view.findViewById(R.id.choose_btn_ll);
        btn_line_ll = (LinearLayout) view.findViewById(R.id.btn_line_ll);
    }

    public void setOnClick(){
        fast_week_ll.setOnClickListener(this);
        second_week_ll.setOnClickListener(this);
    }

    /**
     * Sets both rows to half the screen width, e.g. a 1080 px screen gives 540 px; integer
     * division drops the odd pixel, so 1081 px also gives 540. The params are set back so the new
     * width is applied.
     */
    public void DynamicCalc(){
        ViewGroup.LayoutParams choose_btn_lp = choose_btn_ll.getLayoutParams();
        choose_btn_lp.width = ScreenUtils.getScreenWidth(getActivity())/2;
        choose_btn_ll.setLayoutParams(choose_btn_lp);

        ViewGroup.LayoutParams btn_line_lp = btn_line_ll.getLayoutParams();
        btn_line_lp.width = ScreenUtils.getScreenWidth(getActivity())/2;
        btn_line_ll.setLayoutParams(btn_line_lp);
    }

    //隐藏所有fragment
    public void hideHistroyFragment(FragmentTransaction transaction){
        // Each branch hides the other child; with both created, the two branches together hide
        // both.
        if(firstWeekFragment != null){
            transaction.hide(firstWeekFragment1);
        }
        if(firstWeekFragment1 != null){
            transaction.hide(firstWeekFragment);
        }
    }
}
