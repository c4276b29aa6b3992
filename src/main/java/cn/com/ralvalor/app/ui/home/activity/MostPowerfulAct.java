/*
 * Shows the items of one training block, chosen by an id passed in the Intent, and returns the
 * selected ones to the caller. initView reads name, id and pos from the extras and styles the
 * title bar. It then maps id to a selection limit, which is shown in tvMax and handed to
 * MostPowerfulAdapter. Finally it requests the block's content over the network, and the items
 * fill the adapter on success. The title bar's back action gathers the selected items and returns
 * them with pos and name as RESULT_OK before finishing.
 */
package cn.com.ralvalor.app.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.adapter.MostPowerfulAdapter;
import cn.com.ralvalor.app.ui.home.bean.MostPowerfulBean;
import cn.com.ralvalor.app.ui.home.bean.TrainingPlanMeanBean;
import cn.com.ralvalor.app.ui.home.parser.TrainingPlanMeanParser;
import cn.com.ralvalor.app.widget.TitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MostPowerfulAct extends BaseActivity {
    @Bind(R.id.mTitleBar)
    TitleBar mTitleBar;
    @Bind(R.id.lv_item)
    PullToRefreshListView lvItem;
    @Bind(R.id.topView)
    View topView;
    @Bind(R.id.tv_max)
    TextView tvMax;

    MostPowerfulAdapter adapter;
    List<MostPowerfulBean> dataList;

    int id,pos;
    String name;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_most_powerful);
        setTranslucentStatus(R.color.sports_nutrition_tonic);
        setStatusBarTextColor(this,1);

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // name falls back to "error" when the extra is absent; id and pos fall back to 0, and id 0
        // matches no case below.
        name=getIntent().getExtras().getString("name","error");
        id=getIntent().getExtras().getInt("id");
        pos=getIntent().getExtras().getInt("pos");

        LogUtil.log("name="+name+",id="+id+",pos="+pos);

        dynamicCalc();
        
        mTitleBar.setTitle(name);
        mTitleBar.setTitleColor(R.color.white);
        mTitleBar.setBackgroundColor(resources.getColor(R.color.sports_nutrition_tonic));
        setTranslucentStatus(R.color.sports_nutrition_tonic);

        // 每个训练版块一次最多可选的项数，99 表示不限
        int max=0;
        // Any id outside 1 to 9 leaves max at 0.
        switch (id){
            case 1:
                max=3;
                break;
            case 2:
                max=4;
                break;
            case 3:
                max=4;
                break;
            case 4:
                max=3;
                break;
            case 5:
                max=2;
                break;
            case 6:
                max=2;
                break;
            case 7:
                max=2;
                break;
            case 8:
                max=4;
                break;

            case 9:
                max=99;
                break;
        }

        // 99 is the no-limit marker; for example, id 5 gives max 2 and the text 一次选择2(包括)项以内的内容练习.
        if(max!=99){
            tvMax.setText("一次选择"+max+"(包括)项以内的内容练习");
        }else {
            tvMax.setText("无选择限制");
        }

        // The listener uses adapter, which is assigned further down; that works because it only
        // runs on a tap, after initView has returned.
        mTitleBar.setBackResult(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<MostPowerfulBean> resultList=new ArrayList<>();
                // Keeps the items flagged as selected, in list order.
                for (int i=0;i<adapter.getItemList().size();i++){

                    if(adapter.getItem(i).isSelected()){
                        resultList.add(adapter.getItem(i));
                    }
                }


                Intent data = new Intent();
                // The cast selects the Serializable overload of putExtra; ArrayList itself
                // implements Serializable.
                data.putExtra("list", (Serializable) resultList);
                data.putExtra("pos", pos);
                data.putExtra("name", name);
                setResult(RESULT_OK, data);
                finish();
            }
        });



        // The adapter receives the same max that tvMax displays.
        adapter=new MostPowerfulAdapter(this,max);
        lvItem.setAdapter(adapter);



        // Runs last, so adapter already exists when the network callback sets its items.
        getTrainingPlanMean();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNetChanged(boolean oldState, boolean newState) {

    }

    /**
     * Sets the spacer's height to the status bar height; the cast assumes topView's parent is a
     * LinearLayout.
     */
    public void dynamicCalc() {
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);

        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;
    }


    /**
     * 获取当前训练版块的内容
     */
    private void getTrainingPlanMean() {
        // id is sent as its decimal string; for example, 3 becomes "3".
        Request request = RequestMaker.getInstance().getTrainingPlanMeanRequest(id+"");
        getNetWorkDate(request, new TrainingPlanMeanParser(), new OnCompleteListener<TrainingPlanMeanBean>(this) {
            @Override
            public void onSuccessed(TrainingPlanMeanBean result, String resultString) {
                // A null result leaves the adapter's current list as it was.
                if (result != null) {
                   adapter.setItemList(result.getData());

                }
            }
        });
    }


}
