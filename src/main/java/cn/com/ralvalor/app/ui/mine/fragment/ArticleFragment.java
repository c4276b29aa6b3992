/*
 * Fragment for the article tab of my training. It implements BaseFragment's hooks but sets no
 * layout, finds no views and does nothing when the network status changes.
 */
package cn.com.ralvalor.app.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import cn.com.ralvalor.app.framework.activity.BaseFragment;

/**
 * 我的培训--文章Fragment
 */

public class ArticleFragment extends BaseFragment {

    @Override
    public void setContentLayout(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View fragment_view) {

    }

    @Override
    public void onNetChanged(boolean oldNetStatus, boolean newNetStatus) {

    }

}
