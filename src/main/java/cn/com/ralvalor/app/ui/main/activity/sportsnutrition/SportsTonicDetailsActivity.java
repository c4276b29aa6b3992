/*
 * Shows one supplement's effect, origin and required amount, taken from the item serialized under
 * "bean" by the list screen. ButterKnife fills the view fields, DynamicCalc sizes the status bar
 * spacer, then the bean sets the title and text fields. With no bean, only a fixed title is shown.
 */
package cn.com.ralvalor.app.ui.main.activity.sportsnutrition;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.home.bean.NutritionTonicItemBean;
import cn.com.ralvalor.app.widget.TitleBar;

public class SportsTonicDetailsActivity extends BaseActivity {


    @Bind(R.id.topView)
    View topView;
    @Bind(R.id.m_titleBar)
    TitleBar m_titleBar;
    @Bind(R.id.tv_effect)
    TextView tvEffect;
    @Bind(R.id.tv_origin)
    TextView tvOrigin;
    @Bind(R.id.tv_quantityDemanded)
    TextView tvQuantityDemanded;

    NutritionTonicItemBean bean;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_sportstonicdetails);
        setTranslucentStatus(R.color.sports_nutrition_tonic);
        setStatusBarTextColor(SportsTonicDetailsActivity.this, 1);
    }

    @Override
    public void initView() {
        // Must precede DynamicCalc, which reads topView, and displayData, which writes the text
        // views.
        ButterKnife.bind(this);
        DynamicCalc();

        Bundle extras = getIntent().getExtras();
        // Requires the launching intent to carry extras; the key matches the one
        // SportsTonicActivity puts in its Bundle.
        bean = (NutritionTonicItemBean) extras.getSerializable("bean");
        if (bean != null) {
            m_titleBar.setTitle(bean.getName());
            displayData();
        } else {
            // Fixed fallback title when no bean was passed; the text fields keep their layout
            // defaults.
            m_titleBar.setTitle("脂肪");
        }
        m_titleBar.setTitleColor(R.color.white);
        m_titleBar.setBackgroundColor(resources.getColor(R.color.sports_nutrition_tonic));
        m_titleBar.setBack(true);
        m_titleBar.setNav(true);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 2.动态代码计算
     */
    public void DynamicCalc() {

        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;
    }


    private void displayData() {
        // Each field is set only when non-empty, and parsed as HTML, so empty values leave the
        // layout's own text showing.
        if (!StringUtil.isNullOrEmpty(bean.getEffect())) {
            tvEffect.setText(Html.fromHtml(bean.getEffect()));
        }
        if (!StringUtil.isNullOrEmpty(bean.getOrigin())) {
            tvOrigin.setText(Html.fromHtml(bean.getOrigin()));
        } else {
            // Only for the item named "水" is a built-in origin text supplied when the server sent
            // none.
            if (bean.getName().equals("水")) {
                tvOrigin.setText("①饮水，每天约1200m，受个人习惯、气候条件、劳动强度影响；②食物摄取每天约1000ml；" +
                        "③体内物质代谢产生水约 300ml。");
            }
        }
        if (!StringUtil.isNullOrEmpty(bean.getQuantityDemanded())) {
            tvQuantityDemanded.setText(Html.fromHtml(bean.getQuantityDemanded()));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in initView once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
