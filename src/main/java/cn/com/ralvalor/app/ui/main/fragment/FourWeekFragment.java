/*
 * Fills in the BaseFragment hooks with empty bodies, so it sets no content layout, binds no views
 * and ignores network changes.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import cn.com.ralvalor.app.framework.activity.BaseFragment;

public class FourWeekFragment extends BaseFragment {
    @Override
    public void onNetChanged(boolean blnIsNetConnected, boolean blnAutoLogin) {

    }

    @Override
    public void setContentLayout(Bundle savedInstanceState) {

    }
    @Override
    public void initView(View mContentView) {

    }
}
