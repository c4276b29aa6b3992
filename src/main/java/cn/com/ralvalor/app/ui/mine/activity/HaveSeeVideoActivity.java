/*
 * Shows the watched-video screen as two tabs, training and technology, each backed by its own
 * fragment inside frag_fl. initView looks up the views and routes clicks on both tab rows to
 * onClick. initData then creates both fragments and adds them to the container with the training
 * tab shown first. After that both fragments stay added: a tab click hides both and shows the
 * chosen one in one transaction, then restyles the tab row, so onClick relies on initData having
 * already filled the two fragment fields.
 */
package cn.com.ralvalor.app.ui.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.ui.mine.fragment.TechnologyVideoFragment;
import cn.com.ralvalor.app.ui.mine.fragment.TrainingVideoFragment;
import cn.com.ralvalor.app.widget.CommonTitleBar;

/**
 * 已看视频
 */
public class HaveSeeVideoActivity extends BaseActivity {

    /**
     * Created in initData and kept for the activity's life; tab switches show or hide these same
     * instances instead of replacing them, so each keeps its view state.
     */
    TechnologyVideoFragment technologyVideoFragment;
    TrainingVideoFragment trainingVideoFragment;

    // ================================初始化组件================================
    private LinearLayout training_video_ll, technology_video_ll;
    private TextView training_video_tv, technology_video_tv;
    private Button training_video_line, technology_video_line;
    private FrameLayout frag_fl;
    private CommonTitleBar m_titleBar;
    private View topView;

    @Override
    public void setContentLayout() {
        // The layout must be set here because the lookups in initView read views from it.
        setContentView(R.layout.activity_haveseevideo);
        setTranslucentStatus(R.color.title_color);
        setStatusBarTextColor(this, 1);

    }

    @Override
    public void initView() {
        // Order matters: setOnClick and initData read the view fields that findviewById fills, and
        // initData adds fragments into frag_fl.
        findviewById();
        setOnClick();
        initData();
        m_titleBar.setTitle("已看视频");
        m_titleBar.setLeftImageVisible(true);
        m_titleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {
            @Override
            public void onClickLeftImage() {
                finish();
            }
        });
    }

    @Override
    public void onNetChanged(boolean isLastStatus, boolean isNewStatus) {

    }

    // ================================处理组件事件================================
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.training_video_ll:
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Hide both fragments first so exactly one is visible after the commit, whatever
                // was shown before.
                hideHistroyFragment(transaction);
                transaction.show(trainingVideoFragment);
                transaction.commit();

                // Selected tab gets a visible underline, red label and white background. The other
                // tab gets an invisible underline, which still keeps its space, a black label and
                // the bg_color background. The technology case below mirrors this.
                training_video_line.setVisibility(View.VISIBLE);
                technology_video_line.setVisibility(View.INVISIBLE);

                training_video_tv.setTextColor(getResources().getColor(R.color.red));
                technology_video_tv.setTextColor(getResources().getColor(R.color.black));

                training_video_ll.setBackgroundColor(getResources().getColor(R.color.white));
                technology_video_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));

                break;
            case R.id.technology_video_ll:
                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(transaction1);
                transaction1.show(technologyVideoFragment);
                transaction1.commit();

                training_video_line.setVisibility(View.INVISIBLE);
                technology_video_line.setVisibility(View.VISIBLE);

                training_video_tv.setTextColor(getResources().getColor(R.color.black));
                technology_video_tv.setTextColor(getResources().getColor(R.color.red));

                training_video_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                technology_video_ll.setBackgroundColor(getResources().getColor(R.color.white));

                break;

            default:
                break;
        }

    }

    // ================================数据处理================================
    private void initData() {
        trainingVideoFragment = new TrainingVideoFragment();
        technologyVideoFragment = new TechnologyVideoFragment();
        // Both fragments go into a single transaction, so the container never shows a half-built
        // state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 重建时先移除恢复的旧Fragment
        for (Fragment restored : getSupportFragmentManager().getFragments()) transaction.remove(restored);

        transaction.add(R.id.frag_fl, trainingVideoFragment).hide(technologyVideoFragment);
        transaction.add(R.id.frag_fl, technologyVideoFragment).hide(trainingVideoFragment);
        transaction.show(trainingVideoFragment);// 显示首界面

        transaction.commit();// 提交事务
    }

    public void findviewById() {
        topView = findViewById(R.id.topView);
        m_titleBar = (CommonTitleBar) findViewById(R.id.m_titleBar);
        training_video_ll = (LinearLayout) findViewById(R.id.training_video_ll);
        technology_video_ll = (LinearLayout) findViewById(R.id.technology_video_ll);

        training_video_tv = (TextView) findViewById(R.id.training_video_tv);
        technology_video_tv = (TextView) findViewById(R.id.technology_video_tv);

        training_video_line = (Button) findViewById(R.id.training_video_line);
        technology_video_line = (Button) findViewById(R.id.technology_video_line);

        frag_fl = (FrameLayout) findViewById(R.id.frag_fl);

    }

    /**
     * Both tab rows share the activity as listener, and onClick tells them apart by view id.
     */
    public void setOnClick() {
        training_video_ll.setOnClickListener(this);
        technology_video_ll.setOnClickListener(this);
    }

    /**
     * 隐藏所有的Fragment
     */
    public void hideHistroyFragment(FragmentTransaction transaction) {
        // Only queues hide operations on the caller's transaction; the caller then shows its tab
        // and commits.
        if (trainingVideoFragment != null) {
            transaction.hide(technologyVideoFragment);
        }
        if (technologyVideoFragment != null) {
            transaction.hide(trainingVideoFragment);
        }
    }
}
