/*
 * Shows a four-tab week switcher: four header tabs, each with a label and an underline button, sit
 * above one frame that holds four FirstWeekFragment instances. initView binds the views, wires
 * clicks, then adds all four children to frag_fl in one transaction with only the first shown.
 * Each tab click runs a fresh transaction that hides every child through hideHistroyFragment and
 * shows the chosen one. It then paints the tabs so the chosen one has a white background, red text
 * and a visible underline, while the rest get bg_color, black text and an invisible underline. The
 * child fragments and tab views are shared state that initView must set up before any click
 * arrives.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseFragment;

public class AfterMonthFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Tab containers that receive clicks; their ids select the case in onClick.
     */
    private LinearLayout fast_week_ll,second_week_ll,third_week_ll,four_week_ll;
    /**
     * Tab labels; the chosen tab's label is red, the others black.
     */
    private TextView fast_week,second_week,third_week,four_week;
    /**
     * Underline bars under each tab, toggled only through visibility.
     */
    private Button first_week_line,second_week_line,third_week_line,four_week_line;
    /**
     * Bound in findviewById; the transactions address the container by R.id.frag_fl rather than
     * through this field.
     */
    private FrameLayout frag_fl;
    /**
     * One child per week, in tab order: firstWeekFragment backs the first tab through
     * firstWeekFragment3 for the fourth; all are FirstWeekFragment, so the weeks differ only by
     * which instance is shown.
     */
    FirstWeekFragment firstWeekFragment,firstWeekFragment1,firstWeekFragment2,firstWeekFragment3;
    @Override
    public void onNetChanged(boolean blnIsNetConnected, boolean blnAutoLogin) {

    }

    @Override
    public void setContentLayout(Bundle savedInstanceState) {
        // Inflates fragment_aftermonth, which must contain every id findviewById looks up.
        setContentView(R.layout.fragment_aftermonth);
    }

    @Override
    public void initView(View mContentView) {
        // Views must be bound before setOnClick registers listeners on them, since setOnClick
        // reads these fields.
        findviewById(mContentView);
        setOnClick();
        // Creating all four children here, before any click, is what lets onClick and
        // hideHistroyFragment pass them to the transaction.
        firstWeekFragment = new FirstWeekFragment();
        firstWeekFragment1 = new FirstWeekFragment();
        firstWeekFragment2 = new FirstWeekFragment();
        firstWeekFragment3 = new FirstWeekFragment();
        // The weeks go into this fragment's own frag_fl, through its child fragment manager.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Clears any children the child manager brought back after recreation, so frag_fl ends up
        // holding exactly these four instead of stacked copies.
        for (Fragment restored : fragmentManager.getFragments()) transaction.remove(restored);
        // Each add is chained with hides of other weeks; all hides and the final show sit in one
        // transaction, so only the first week is visible once it commits.
        transaction.add(R.id.frag_fl,firstWeekFragment).hide(firstWeekFragment1).hide(firstWeekFragment2).hide(firstWeekFragment3);
        transaction.add(R.id.frag_fl,firstWeekFragment1).hide(firstWeekFragment).hide(firstWeekFragment2).hide(firstWeekFragment3);
        transaction.add(R.id.frag_fl,firstWeekFragment2).hide(firstWeekFragment).hide(firstWeekFragment1).hide(firstWeekFragment2);
        transaction.add(R.id.frag_fl,firstWeekFragment3).hide(firstWeekFragment).hide(firstWeekFragment1).hide(firstWeekFragment2);
        // Leaves the first week visible; the tab colours are not set here, so the first tab's
        // starting look comes from the layout.
        transaction.show(firstWeekFragment);
        transaction.commit();
    }
    @Override
    public void onClick(View v) {
        // The four cases follow one pattern; changing a tab's styling means editing all four cases
        // to keep the colours consistent.
        switch (v.getId()){
            case R.id.fast_week_ll:
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Hiding every child before the show keeps exactly one week visible, whichever was
                // showing before.
                hideHistroyFragment(transaction);
                transaction.show(firstWeekFragment);
                transaction.commit();
                // Selected tab gets white and red; the other three are reset to bg_color and black
                // so no earlier highlight lingers.
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                third_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                four_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                fast_week.setTextColor(getResources().getColor(R.color.red));
                second_week.setTextColor(getResources().getColor(R.color.black));
                third_week.setTextColor(getResources().getColor(R.color.black));
                four_week.setTextColor(getResources().getColor(R.color.black));
                first_week_line.setVisibility(View.VISIBLE);
                second_week_line.setVisibility(View.INVISIBLE);
                third_week_line.setVisibility(View.INVISIBLE);
                four_week_line.setVisibility(View.INVISIBLE);
                break;
            // Second tab: shows firstWeekFragment1 and moves the highlight to second_week_ll.
            case R.id.second_week_ll:
                FragmentManager fragmentManager1 = getChildFragmentManager();
                FragmentTransaction transaction1 = fragmentManager1.beginTransaction();
                hideHistroyFragment(transaction1);
                transaction1.show(firstWeekFragment1);
                transaction1.commit();
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                third_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                four_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                fast_week.setTextColor(getResources().getColor(R.color.black));
                second_week.setTextColor(getResources().getColor(R.color.red));
                third_week.setTextColor(getResources().getColor(R.color.black));
                four_week.setTextColor(getResources().getColor(R.color.black));
                first_week_line.setVisibility(View.INVISIBLE);
                second_week_line.setVisibility(View.VISIBLE);
                third_week_line.setVisibility(View.INVISIBLE);
                four_week_line.setVisibility(View.INVISIBLE);
                break;
            // Third tab: shows firstWeekFragment2; after this case only third_week_line is VISIBLE
            // and only third_week is red.
            case R.id.third_week_ll:
                FragmentManager fragmentManager2 = getChildFragmentManager();
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                hideHistroyFragment(transaction2);
                transaction2.show(firstWeekFragment2);
                transaction2.commit();
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                third_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                four_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                fast_week.setTextColor(getResources().getColor(R.color.black));
                second_week.setTextColor(getResources().getColor(R.color.black));
                third_week.setTextColor(getResources().getColor(R.color.red));
                four_week.setTextColor(getResources().getColor(R.color.black));
                first_week_line.setVisibility(View.INVISIBLE);
                second_week_line.setVisibility(View.INVISIBLE);
                third_week_line.setVisibility(View.VISIBLE);
                four_week_line.setVisibility(View.INVISIBLE);
                break;
            // Fourth tab: shows firstWeekFragment3 and highlights four_week_ll.
            case R.id.four_week_ll:
                FragmentManager fragmentManager3 = getChildFragmentManager();
                FragmentTransaction transaction3 = fragmentManager3.beginTransaction();
                hideHistroyFragment(transaction3);
                transaction3.show(firstWeekFragment3);
                transaction3.commit();
                fast_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                second_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                third_week_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                four_week_ll.setBackgroundColor(getResources().getColor(R.color.white));
                fast_week.setTextColor(getResources().getColor(R.color.black));
                second_week.setTextColor(getResources().getColor(R.color.black));
                third_week.setTextColor(getResources().getColor(R.color.black));
                four_week.setTextColor(getResources().getColor(R.color.red));
                first_week_line.setVisibility(View.INVISIBLE);
                second_week_line.setVisibility(View.INVISIBLE);
                third_week_line.setVisibility(View.INVISIBLE);
                four_week_line.setVisibility(View.VISIBLE);
                break;
            // Clicks from any other view fall through with no change.
            default:
                break;
        }
    }


    /**
     * Binds every tab view and the frame from the inflated layout; each cast assumes the layout
     * uses that widget type under that id.
     */
    public void findviewById(View view){
        fast_week_ll = (LinearLayout) view.findViewById(R.id.fast_week_ll);
        second_week_ll = (LinearLayout) view.findViewById(R.id.second_week_ll);
        third_week_ll = (LinearLayout) view.findViewById(R.id.third_week_ll);
        four_week_ll = (LinearLayout) view.findViewById(R.id.four_week_ll);
        fast_week = (TextView) view.findViewById(R.id.fast_week);
        second_week = (TextView) view.findViewById(R.id.second_week);
        third_week = (TextView) view.findViewById(R.id.third_week);
        four_week = (TextView) view.findViewById(R.id.four_week);
        first_week_line = (Button) view.findViewById(R.id.first_week_line);
        second_week_line = (Button) view.findViewById(R.id.second_week_line);
        third_week_line = (Button) view.findViewById(R.id.third_week_line);
        four_week_line = (Button) view.findViewById(R.id.four_week_line);
        frag_fl = (FrameLayout) view.findViewById(R.id.frag_fl);
    }

    /**
     * Only the four container layouts are registered, which is why onClick switches on just their
     * ids.
     */
    public void setOnClick(){
        fast_week_ll.setOnClickListener(this);
        second_week_ll.setOnClickListener(this);
        third_week_ll.setOnClickListener(this);
        four_week_ll.setOnClickListener(this);
    }

    //隐藏所有fragment
    public void hideHistroyFragment(FragmentTransaction transaction){
        // Each non-null branch hides the other three; once initView has created all four, the
        // branches together hide every child, with some hidden more than once in the same
        // transaction.
        if(firstWeekFragment != null){
            transaction.hide(firstWeekFragment1).hide(firstWeekFragment2).hide(firstWeekFragment3);
        }
        if(firstWeekFragment1 != null){
            transaction.hide(firstWeekFragment).hide(firstWeekFragment2).hide(firstWeekFragment3);
        }
        if(firstWeekFragment2 != null){
            transaction.hide(firstWeekFragment).hide(firstWeekFragment1).hide(firstWeekFragment3);
        }
        if(firstWeekFragment3 != null){
            transaction.hide(firstWeekFragment).hide(firstWeekFragment1).hide(firstWeekFragment2);
        }
    }
}
