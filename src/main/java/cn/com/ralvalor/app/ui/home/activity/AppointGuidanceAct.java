/*
 * Builds a time-slot table screen. initView binds the views, sizes the top spacer to the status
 * bar height, sets the title, and then fills MyTable. initData inflates R.layout.table once for a
 * blue header row labelled from name, and then 30 more times for numbered rows with fixed 空闲/约满
 * texts. Only the third cell of each numbered row responds to taps. relativeLayout is reassigned
 * for every row, so afterwards it points at the last row added.
 */
package cn.com.ralvalor.app.ui.home.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.widget.TitleBar;

/**
 * 预约辅导
 */
public class AppointGuidanceAct extends BaseActivity {
    @Bind(R.id.mTitleBar)
    TitleBar mTitleBar;
    @Bind(R.id.MyTable)
    LinearLayout MyTable;
    private RelativeLayout relativeLayout;
    /**
     * Seven labels, one for each list_1_1 to list_1_7 cell of the header row; initData reads
     * indexes 0 to 6, so the array must keep at least seven entries.
     */
    private String[] name = {"8点半到9点", "9点到9点半", "9点半到10点", "10点到10点半", "10点半到11点",
            "11点到11点半", "11点半到12点",};
    @Bind(R.id.scroll_view)
    HorizontalScrollView scrollView;
    @Bind(R.id.topView)
    View topView;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_appoint_guidance);
    }

    @Override
    public void initView() {
        // Binding has to come first, because dynamicCac and setTitle read fields that are only set
        // here.
        ButterKnife.bind(this);

        dynamicCac();

        mTitleBar.setTitle("预约辅导");

        initData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNetChanged(boolean oldState, boolean newState) {

    }


    private void dynamicCac(){
        // The cast assumes topView sits in a LinearLayout; its params object gets the status bar
        // height so the content starts below the bar.
        LinearLayout.LayoutParams p= (LinearLayout.LayoutParams) topView.getLayoutParams();
        int topHeight= ScreenUtils.getStatusHeight(this);
        p.height=topHeight;


    }

    private void initData() {
   //第一行，横坐标
        relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.table, null);
        TextView list_1_1= (TextView) relativeLayout.findViewById(R.id.list_1_1);
        list_1_1.setText(name[0]);
        list_1_1.setTextColor(Color.BLUE);
        TextView list_1_2= (TextView) relativeLayout.findViewById(R.id.list_1_2);
        list_1_2.setText(name[1]);
        list_1_2.setTextColor(Color.BLUE);
        TextView list_1_3= (TextView) relativeLayout.findViewById(R.id.list_1_3);
        list_1_3.setText(name[2]);
        list_1_3.setTextColor(Color.BLUE);
        TextView list_1_4= (TextView) relativeLayout.findViewById(R.id.list_1_4);
        list_1_4.setText(name[3]);
        list_1_4.setTextColor(Color.BLUE);
        TextView list_1_5= (TextView) relativeLayout.findViewById(R.id.list_1_5);
        list_1_5.setText(name[4]);
        list_1_5.setTextColor(Color.BLUE);
        TextView list_1_6= (TextView) relativeLayout.findViewById(R.id.list_1_6);
        list_1_6.setText(name[5]);
        list_1_6.setTextColor(Color.BLUE);
        TextView list_1_7= (TextView) relativeLayout.findViewById(R.id.list_1_7);
        list_1_7.setText(name[6]);
        list_1_7.setTextColor(Color.BLUE);

        MyTable.addView(relativeLayout);

//后三十行
        int count = 1;
        // Each pass inflates a fresh row; pass i=0 shows 1 in its first cell and pass i=29 shows
        // 30.
        for (int i = 0; i < 30; i++) {
            relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.table, null);
            // Declared final because the anonymous listener below reads it after the loop has
            // moved on.
            final TextView txt1;
            txt1 = (TextView) relativeLayout.findViewById(R.id.list_1_1);
            txt1.setText(String.valueOf(count));
            TextView txt2;
            txt2 = (TextView) relativeLayout.findViewById(R.id.list_1_2);
            txt2.setText("空闲");

            TextView txt3;
            txt3 = (TextView) relativeLayout.findViewById(R.id.list_1_3);
            txt3.setText("约满");
            txt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the number of its own row through txt1, so tapping the third cell of
                    // row 5 shows 点击了第5个约满.
                    showToast("点击了第" + txt1.getText().toString() + "个约满");
                }
            });
            TextView txt4;
            txt4 = (TextView) relativeLayout.findViewById(R.id.list_1_4);
            txt4.setText("约满");

            TextView txt5;
            txt5 = (TextView) relativeLayout.findViewById(R.id.list_1_5);
            txt5.setText("空闲");

            TextView txt6;
            txt6 = (TextView) relativeLayout.findViewById(R.id.list_1_6);
            txt6.setText("空闲");

            TextView txt7;
            txt7 = (TextView) relativeLayout.findViewById(R.id.list_1_7);
            txt7.setText("空闲");
            MyTable.addView(relativeLayout);
            // Kept equal to i + 1, so each row's number is one more than its loop index.
            count++;

        }

    }
}
