/*
 * Fragment whose button, tip layout and pull-to-refresh list are filled in by ButterKnife from the
 * @Bind ids.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseFragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RemoteGuidanceFragment extends BaseFragment {
    @Bind(R.id.btn_choose)
    Button btnChoose;
    @Bind(R.id.ll_tip)
    LinearLayout llTip;
    @Bind(R.id.lv_remote_guidance)
    PullToRefreshListView lvRemoteGuidance;
    @Override
    public void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_romote_guidance);
    }

    @Override
    public void initView(View v) {
        // Must run on the inflated view before any bound field is used; until then all three
        // fields are null.
        ButterKnife.bind(this,v);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed, so none of them keeps a reference
        // to it.
        ButterKnife.unbind(this);
    }
}
