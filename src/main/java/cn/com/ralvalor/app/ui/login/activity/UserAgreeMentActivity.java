/*
 * Shows a web page under a matching title, chosen by the intent's "home" extra. When the extra
 * equals "home" it loads a remote site; otherwise it loads the bundled asset agreement.html.
 */
package cn.com.ralvalor.app.ui.login.activity;

import android.view.View;
import android.webkit.WebView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.widget.CommonTitleBar;

/**
 * Class Info: 用户协议及隐私条款
 */
public class UserAgreeMentActivity extends BaseActivity
{
    /** 自定标题栏的根布局 */
    private View topView;

    private CommonTitleBar m_titleBar;

    private WebView webView;

    String home;

    @Override
    public void setContentLayout()
    {
        setContentView(R.layout.activity_useragreement);
        setTranslucentStatus(R.color.title_color);
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView()
    {
        // Must run first, because it reads the "home" extra that the title choice below depends
        // on.
        findviewById();
       if ("home".equals(home)){
           m_titleBar.setTitle("晨光官网");
       }else {
           m_titleBar.setTitle("用户协议及隐私条款");
       }
        m_titleBar.setLeftImageVisible(true);
        m_titleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick()
        {
            @Override
            public void onClickLeftImage()
            {
                finish();
            }
        });

    }

    @Override
    public void onNetChanged(boolean isConnected, boolean isMobile)
    {

    }

    @Override
    public void onClick(View v)
    {

    }

    public void findviewById(){
        // A missing extra gives null, which fails the equals check, so the agreement page and its
        // title are the default.
        home = getIntent().getStringExtra("home");
        topView = findViewById(R.id.topView);
        m_titleBar = (CommonTitleBar) findViewById(R.id.m_titleBar);
        webView = (WebView) findViewById(R.id.wv_agreement);
        webView.getSettings().setSupportZoom(true);
        if ("home".equals(home)){
            webView.loadUrl("http://www.company-home.example");
        }else{
            String url = "file:///android_asset/" + "agreement.html";
            webView.loadUrl(url);
        }

    }
}
