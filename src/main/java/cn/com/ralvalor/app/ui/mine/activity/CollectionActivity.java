/*
 * Shows the user's saved items as two tabs, an article list and a video list, that share one
 * FrameLayout. initView looks up the views, wires the two tab headers to onClick, sizes the
 * status-bar spacer, then adds both fragments to frag_fl with the article one shown. Each tab
 * click hides both fragments in a new transaction, shows the chosen one and restyles the headers.
 * The active tab gets a visible underline, red text and a white background, and the other gets an
 * invisible underline, black text and bg_color.
 */
package cn.com.ralvalor.app.ui.mine.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.mine.fragment.ArticleFragment;
import cn.com.ralvalor.app.ui.mine.fragment.VideoFragment;
import cn.com.ralvalor.app.widget.CommonTitleBar;

public class CollectionActivity extends BaseActivity {

    private View topView;

    private CommonTitleBar m_titleBar;

    private LinearLayout article_ll, video_ll;

    private TextView article_tv, video_tv;

    private Button article_line, video_line;

    private FrameLayout frag_fl;

    ArticleFragment articleFragment;

    VideoFragment videoFragment;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_collection);
    }

    @Override
    public void initView() {

        // Order matters: setOnClick, DynamicCalc and initData all use the views found here, and
        // onClick relies on the two fragments that initData creates.
        findviewById();
        setOnClick();
        DynamicCalc();
        initData();

        m_titleBar.setTitle("我的收藏");
        m_titleBar.setLeftImageVisible(true);
        m_titleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {
            @Override
            public void onClickLeftImage() {
                finish();
            }
        });

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {
        FragmentTransaction transaction;
        // Only the two tab headers are registered as listeners, so any other id falls to default
        // and does nothing.
        switch (v.getId()) {
            case R.id.article_ll:
                transaction = getSupportFragmentManager().beginTransaction();
                // Hiding both fragments before showing one leaves exactly one visible after the
                // commit, whichever tab was active before.
                hideHistroyFragment(transaction);
                transaction.show(articleFragment);
                transaction.commit();

                article_line.setVisibility(View.VISIBLE);
                video_line.setVisibility(View.INVISIBLE);
                article_tv.setTextColor(getResources().getColor(R.color.red));
                video_tv.setTextColor(getResources().getColor(R.color.black));
                article_ll.setBackgroundColor(getResources().getColor(R.color.white));
                video_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));

                break;

            case R.id.video_ll:
                transaction = getSupportFragmentManager().beginTransaction();
                hideHistroyFragment(transaction);
                transaction.show(videoFragment);
                transaction.commit();

                article_line.setVisibility(View.INVISIBLE);
                video_line.setVisibility(View.VISIBLE);
                article_tv.setTextColor(getResources().getColor(R.color.black));
                video_tv.setTextColor(getResources().getColor(R.color.red));
                article_ll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                video_ll.setBackgroundColor(getResources().getColor(R.color.white));

                break;
            default:
                break;
        }
    }

    /**
     * Both fragments are added to frag_fl only here and are afterwards only hidden or shown, so
     * the same instances are reused across tab switches instead of being recreated.
     */
    private void initData() {
        articleFragment = new ArticleFragment();
        videoFragment = new VideoFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frag_fl, articleFragment).hide(videoFragment);
        transaction.add(R.id.frag_fl, videoFragment).hide(articleFragment);
        // This final show makes the article list the visible tab when the screen first opens.
        transaction.show(articleFragment);
        transaction.commit();
    }

    public void findviewById() {
        topView = findViewById(R.id.topView);

        m_titleBar = (CommonTitleBar) findViewById(R.id.m_titleBar);

        article_ll = (LinearLayout) findViewById(R.id.article_ll);
        video_ll = (LinearLayout) findViewById(R.id.video_ll);

        article_tv = (TextView) findViewById(R.id.article_tv);
        video_tv = (TextView) findViewById(R.id.video_tv);

        article_line = (Button) findViewById(R.id.article_line);
        video_line = (Button) findViewById(R.id.video_line);

        frag_fl = (FrameLayout) findViewById(R.id.frag_fl);

    }

    public void setOnClick() {

        article_ll.setOnClickListener(this);
        video_ll.setOnClickListener(this);
    }

    /**
     * 动态计算控件的宽高
     */
    public void DynamicCalc() {
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);
        // The cast requires topView's parent to be a LinearLayout, otherwise it throws
        // ClassCastException; the spacer's height is set to the status bar height.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;

    }

    /**
     * Both fragments are created in initData before any click can arrive, so both null checks pass
     * and the transaction hides both; the caller then shows the selected one.
     */
    public void hideHistroyFragment(FragmentTransaction transaction) {
        if (articleFragment != null) {
            transaction.hide(videoFragment);
        }
        if (videoFragment != null) {
            transaction.hide(articleFragment);
        }
    }
}
