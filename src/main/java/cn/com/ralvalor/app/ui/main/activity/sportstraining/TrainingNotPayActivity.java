/*
 * Shows a header, a large centre image, a back button and a join button that opens the shopping
 * cart. initView looks up the views, registers the activity as their click listener, then sizes
 * the header and image from the screen dimensions.
 */
package cn.com.ralvalor.app.ui.main.activity.sportstraining;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.main.activity.ShoppingCartActivity;
import cn.com.ralvalor.app.ui.manager.UIManager;

/**
 * 训练未付款
 */
public class TrainingNotPayActivity extends BaseActivity
{

    private RelativeLayout title_head;
    private ImageView iv_back;
    private ImageView center_img;
    private RelativeLayout join_btn;

    @Override
    public void setContentLayout()
    {
        setContentView(R.layout.activity_trainingnotpay);
    }

    @Override
    public void initView()
    {
        findviewById();
        setOnClick();
        ViewGroup.LayoutParams lp = title_head.getLayoutParams();
        // The header is as tall as half the screen width, for example 1080 wide gives 540.
        int h = ScreenUtils.getScreenWidth(this) / 2;
        ViewGroup.LayoutParams img_lp = center_img.getLayoutParams();
        // Integer division happens before the multiply: a height of 1920 gives 384×3 = 1152, and
        // 1001 gives 200×3 = 600.
        int img_h = ScreenUtils.getScreenHeight(this) / 5 * 3;
        lp.height = h;
        img_lp.height = img_h;
        // Setting the params again makes the changed heights take effect.
        title_head.setLayoutParams(lp);
        center_img.setLayoutParams(img_lp);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus)
    {

    }

    @Override
    public void onClick(View v)
    {
        // Only the two views registered in setOnClick call in here; any other id falls through and
        // does nothing.
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.join_btn:
                UIManager.turnToAct(this, ShoppingCartActivity.class);
                break;
        }

    }

    public void findviewById()
    {
        title_head = (RelativeLayout) findViewById(R.id.title_head);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        center_img = (ImageView) findViewById(R.id.center_img);
        join_btn = (RelativeLayout) findViewById(R.id.join_btn);

    }

    public void setOnClick()
    {
        iv_back.setOnClickListener(this);
        join_btn.setOnClickListener(this);

    }
}
