package cn.com.ralvalor.app.ui.main.activity.sportsnutrition;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.bean.HomeFragBean;
import cn.com.ralvalor.app.ui.main.adapter.SportsNutritionAdapter;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

import java.util.ArrayList;

/**
 * 运动营养: 营养处方、营养补剂、补充方法、注意事项
 */
public class SportsPabulumActivity extends BaseActivity {

    private View topView;
    private TitleBar m_titleBar;
    private ListView listView;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_sportspabulum);
        setTranslucentStatus(R.color.food_green);
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView() {
        topView = findViewById(R.id.topView);
        m_titleBar = (TitleBar) findViewById(R.id.m_titleBar);
        listView = (ListView) findViewById(R.id.listView);
        ((LinearLayout.LayoutParams) topView.getLayoutParams()).height = ScreenUtils.getStatusHeight(this);
        m_titleBar.setTitle("运动营养");
        m_titleBar.setTitleColor(R.color.white);
        m_titleBar.setBackgroundColor(resources.getColor(R.color.food_green));
        m_titleBar.setBack(true);
        ArrayList<HomeFragBean> list = new ArrayList<>();
        list.add(new HomeFragBean("运动营养处方", "每日所需能量计算", 0));
        list.add(new HomeFragBean("运动营养补剂", "", 1));
        list.add(new HomeFragBean("运动营养补充方法", "", 2));
        list.add(new HomeFragBean("运动营养注意事项", "", 3));
        SportsNutritionAdapter adapter = new SportsNutritionAdapter(this);
        adapter.setItemList(list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    UIManager.turnToAct(SportsPabulumActivity.this, FoodEnergyActivity.class);
                } else if (i == 1) {
                    UIManager.turnToAct(SportsPabulumActivity.this, SportsTonicActivity.class);
                } else if (i == 2) {
                    UIManager.turnToAct(SportsPabulumActivity.this, SportsPabulumMethodActivity.class);
                }
            }
        });
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {
    }

    @Override
    public void onClick(View v) {
    }
}
