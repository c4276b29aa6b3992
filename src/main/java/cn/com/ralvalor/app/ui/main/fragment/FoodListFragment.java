/*
 * Inflates fragment_foodlist and binds no views; network changes and view setup are both no-ops.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseFragment;

public class FoodListFragment extends BaseFragment {
    @Override
    public void onNetChanged(boolean blnIsNetConnected, boolean blnAutoLogin) {

    }

    @Override
    public void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_foodlist);
    }
    /**
     * No views are looked up, so the screen shows only what the layout itself defines.
     */
    @Override
    public void initView(View mContentView) {

    }
}
