/*
 * Collects account registration input for phone sign-up and passes it to NumberRegisterActivity in
 * a Bundle. Fields are bound by annotation in setContentLayout and listeners are wired in
 * initView. Clicks, including those from the province popup, go through onClick, which switches on
 * the view id. changeint holds the sign-up mode (0 phone, 1 email) and decides which fields
 * next_btn validates. A Handler-driven MyRunnable counts down on the code button, a PopupWindow
 * wheel filled by a network request sets the province text, and a "finish" string posted on
 * EventBus closes the screen.
 */
package cn.com.ralvalor.app.ui.login.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.bean.BaseResponse;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.util.Code;
import cn.com.ralvalor.app.framework.util.ListUtil;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.framework.util.VerifyCheck;
import cn.com.ralvalor.app.ui.main.bean.ProvinceDateBean;
import cn.com.ralvalor.app.ui.main.parser.ProvinceDateParser;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.CommonTitleBar;
import cn.com.ralvalor.app.widget.EditTextWithDel;
import cn.com.ralvalor.app.widget.mywheel.WheelView;
import cn.com.ralvalor.app.widget.mywheel.adapters.ArrayWheelAdapter;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Class Info: 注册页面
 */
public class UpdateRegisteNumActivity extends BaseActivity
{
    @ViewInject(R.id.m_titleBar)
    private CommonTitleBar m_titleBar;

    /** 顶部自定义topview */
    @ViewInject(R.id.topView)
    private View          topView;
    /**
     * Sign-up mode: 0 for phone, 1 for email. The two switch links set it, and next_btn reads it
     * to pick which checks run.
     */
    int                   changeint          = 0;
    @ViewInject(R.id.next_btn)
    private Button        next_btn;
    @ViewInject(R.id.change_ll)
    private LinearLayout  change_ll;
    @ViewInject(R.id.email_ll)
    private LinearLayout  email_ll;
    @ViewInject(R.id.phone_ll)
    private LinearLayout  phone_ll;
    // 确认密码
    @ViewInject(R.id.regist_next_pwd_ed)
    private EditTextWithDel regist_next_pwd_ed;
    // 设置密码
    @ViewInject(R.id.regist_pwd_ed)
    private EditTextWithDel regist_pwd_ed;
    // 邮箱注册
    @ViewInject(R.id.regist_email)
    private EditTextWithDel regist_email;
    // 手机注册
    @ViewInject(R.id.regist_phone)
    private EditTextWithDel regist_phone;
    // 验证码输入
    @ViewInject(R.id.code_ed)
    private EditTextWithDel code_ed;
    // 昵称输入
    @ViewInject(R.id.regist_name_ed)
    private EditTextWithDel regist_name_ed;
    // 同意协议
    @ViewInject(R.id.checkbox)
    private CheckBox      checkbox;
    // 切换手机号
    @ViewInject(R.id.change_phone_tv)
    private TextView      change_phone_tv;
    // 切换邮箱地址
    @ViewInject(R.id.change_email_tv)
    private TextView      change_email_tv;
    // 点击获取手机验证码
    @ViewInject(R.id.show_code_btn)
    private Button        show_code_btn;
    // 验证码校验
    @ViewInject(R.id.checkView)
    private ImageView     checkView;
    @ViewInject(R.id.useragree)
    private TextView      useragree;

    private String        brithday;
    @ViewInject(R.id.province_ll)
    private LinearLayout  province_ll;
    @ViewInject(R.id.tv_province)
    private TextView      tv_province;
    @ViewInject(R.id.et_city)
    private EditTextWithDel et_city;
    @ViewInject(R.id.et_school)
    private EditTextWithDel et_school;

    @ViewInject(R.id.city_ll)
    private LinearLayout city_ll;
    @ViewInject(R.id.school_ll)
    private LinearLayout school_ll;

    @ViewInject(R.id.cb_university)
    private CheckBox cbUniversity;
    @ViewInject(R.id.cb_highSchool)
    private CheckBox cbHighSchool;

    private String weightString;
    /**
     * Province wheel inside the popup. It is created with the popup on the first
     * showAddressSelectPopup call, so it is null until then.
     */
    WheelView mViewProvince;
    LinearLayout layout;
    Button proving_btn;
    /**
     * Built once and then reused. The close, done and background clicks inside it all dismiss it
     * through onClick.
     */
    PopupWindow popupWindow;
    /**
     * Deduplicated province names shown in the wheel. iv_finished indexes it with the wheel
     * position, so it has to match the adapter currently set.
     */
    ArrayList<String> dataList2;
    View contentView;

    /**
     * Created with the activity on the main thread, so MyRunnable ticks run there and can update
     * the button directly.
     */
    private Handler       handler            = new Handler();
    /**
     * Countdown length in seconds for the code button. MyRunnable shows each value from this down
     * to 0.
     */
    public static final int    MAX_TIME           = 120;

    /**
     * Single countdown task. doTimer creates it on first use and stopTimmer clears it.
     */
    public MyRunnable     runnable;
    /**
     * Seconds left to display. It is reset to MAX_TIME once the count passes zero, so the next
     * request starts full.
     */
    private int           totalSecond        = MAX_TIME;


    @Override
    public void setContentLayout()
    {
        setContentView(R.layout.activity_updateregistenum);
        setTranslucentStatus(R.color.title_color);
        setStatusBarTextColor(this, 1);
        // Binds every @ViewInject field from the layout just set. It must follow setContentView,
        // otherwise the lookups find nothing.
        ViewUtils.inject(this);
        // Subscribes onEvent. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);


    }

    @Override
    public void initView()
    {
        DynamicCalc();
        setOnClick();
        m_titleBar.setTitle("账号注册");
        m_titleBar.setLeftImageVisible(true);
        m_titleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick()
        {
            @Override
            public void onClickLeftImage()
            {
                finish();
            }
        });

        // Shows the first image code. next_btn compares the typed code with the value held by this
        // same Code instance, so each regenerated image changes the expected answer.
        checkView.setImageBitmap(Code.getInstance().createBitmap());

    }

    @Override
    public void onNetChanged(boolean isConnected, boolean isMobile)
    {

    }

    /**
     * Single dispatcher for every view given this activity as listener. That includes the popup's
     * iv_close, iv_finished and pop_view, which showAddressSelectPopup wires here.
     */
    @Override
    public void onClick(View v)
    {
        Bundle bundle;
        switch (v.getId())
        {
            case R.id.show_code_btn:
                // doGetCode returns nothing, so the mode switch row is hidden even when the phone
                // check fails and no countdown starts.
                doGetCode();
                change_ll.setVisibility(View.INVISIBLE);
                break;
            case R.id.checkView:
                // Tapping the image draws a new code, which replaces the one the next step
                // expects.
                checkView.setImageBitmap(Code.getInstance().createBitmap());
                System.out.println("验证码：" + Code.getInstance().getCode());
                break;
            case R.id.useragree:
                UIManager.turnToAct(UpdateRegisteNumActivity.this, UserAgreeMentActivity.class);
                break;
            case R.id.province_ll:
                getProvinceDate();
                break;
            case R.id.change_email_tv:
                // Email mode hides the phone row and the code button, keeps the image code visible
                // and redraws it.
                changeint = 1;
                change_email_tv.setVisibility(View.GONE);
                change_phone_tv.setVisibility(View.VISIBLE);
                email_ll.setVisibility(View.VISIBLE);
                phone_ll.setVisibility(View.GONE);
                checkView.setVisibility(View.VISIBLE);
                show_code_btn.setVisibility(View.GONE);
                checkView.setImageBitmap(Code.getInstance().createBitmap());

                break;
            case R.id.change_phone_tv:
                // Phone mode restores the phone row and the code button. The image is not redrawn
                // here, so the code already shown stays the expected one.
                changeint = 0;
                change_email_tv.setVisibility(View.VISIBLE);
                change_phone_tv.setVisibility(View.GONE);
                email_ll.setVisibility(View.GONE);
                phone_ll.setVisibility(View.VISIBLE);
                checkView.setVisibility(View.VISIBLE);// 手机号注册也要输入图形验证码
                show_code_btn.setVisibility(View.VISIBLE);

                break;


            case R.id.next_btn:

                // Phone mode runs its checks in a fixed order and stops at the first failure with
                // a toast, so only one message appears per tap.
                if(changeint == 0){
                    //手机号注册
                    if (!StringUtil.isNotNull(regist_name_ed.getText().toString()))
                    {
                        showToast("用户名不能空");
                        return;
                    }
                    if(!StringUtil.isLegal(regist_name_ed.getText().toString())){
                        showToast("只支持数字 字母 下划线 小数点,字符5-50之间哦");
                        return;
                    }
                    if (!StringUtil.isNotNull(regist_pwd_ed.getText().toString()))
                    {
                        showToast("密码不能空");
                        return;
                    }

                    if (!StringUtil.isNotNull(regist_next_pwd_ed.getText().toString()))
                    {
                        showToast("确认密码不能空");
                        return;
                    }

                    // Both passwords are trimmed before comparing, so "  abc" and "abc" match, and
                    // the trimmed value is what gets passed on.
                    if (!regist_next_pwd_ed.getText().toString().trim().equals(regist_pwd_ed.getText().toString().trim()))
                    {
                        showToast("两次输入的密码不一致");
                        return;
                    }

                    if(!cbUniversity.isChecked() && !cbHighSchool.isChecked()){
                        showToast("请选择学校类型");
                        return;
                    }
                    //1:高中，0:大学生
                    int schoolType = 0;
                    // The checkbox listeners keep at most one box checked. For example, high
                    // school alone gives 1 and university alone gives 0.
                    if(cbHighSchool.isChecked()){
                        schoolType = 1;
                    }
                    if(cbUniversity.isChecked()){
                        schoolType = 0;
                    }

                    // The province text is only filled by the popup's done button, so an empty
                    // value means no province was picked from the wheel.
                    if(StringUtil.isNullOrEmpty(tv_province.getText().toString().trim())){
                        showToast("请选择省份");
                        return;
                    }
                    if(StringUtil.isNullOrEmpty(et_city.getText().toString().trim())){
                        showToast("城市名不能为空");
                        return;
                    }
                    if(StringUtil.isNullOrEmpty(et_school.getText().toString().trim())){
                        showToast("学校名不能为空");
                        return;
                    }

                    if (!StringUtil.isNotNull(regist_phone.getText().toString()))
                    {
                        showToast("手机号不能为空");
                        return;
                    }
                    if (!VerifyCheck.isMobilePhoneVerify(regist_phone.getText().toString()))
                    {
                        showToast("手机格式不正确");
                        return;
                    }
                    if (!StringUtil.isNotNull(code_ed.getText().toString()))
                    {
                        showToast("验证码不能空");
                        return;
                    }

                    if (!checkbox.isChecked())
                    {
                        showToast("请认真阅读协议");
                        return;
                    }
                    // The expected value is the code drawn for checkView. equals is
                    // case-sensitive, so "ab12" does not match "AB12".
                    String code = Code.getInstance().getCode();
                    String inputCode = code_ed.getText().toString().trim();
                    LogUtil.log("code=" + code);
                    LogUtil.log("inputCode=" + inputCode);
                    if (!inputCode.equals(code))
                    {
                        showToast("验证码不正确");
                        return;
                    }
                    // Keys read by the next registration screen. Phone or email is added depending
                    // on changeint.
                    bundle = new Bundle();
                    bundle.putInt("changeint", changeint);
                    bundle.putInt("schoolType", schoolType);
                    bundle.putString("name", regist_name_ed.getText().toString().trim());
                    bundle.putString("password", regist_pwd_ed.getText().toString().trim());
                    bundle.putString("province", tv_province.getText().toString().trim());
                    String city = et_city.getText().toString().trim();
                    String schoolName = et_school.getText().toString().trim();
                    bundle.putString("city", city);
                    bundle.putString("schoolName", schoolName);
                    LogUtil.log("city=" + city + ",schoolName=" + schoolName);
                    if(changeint == 0){//手机号码方式注册
                        String phone = regist_phone.getText().toString().trim();
                        bundle.putString("phone", phone);
                    }
                    if(changeint == 1){
                        String email = regist_email.getText().toString().trim();
                        bundle.putString("email", email);
                    }
                    // 转到下个注册页
                    UIManager.turnToAct(UpdateRegisteNumActivity.this, NumberRegisterActivity.class, bundle);

                }else{

                    // Email mode checks the address format and that a code was typed, showing a
                    // toast and returning on the first failure.
                    if (!StringUtil.isNotNull(regist_email.getText().toString()))
                    {
                        showToast("邮箱不能为空");
                        return;
                    }
                    if (!VerifyCheck.isEmailVerify(regist_email.getText().toString()))
                    {
                        showToast("邮箱格式不正确");
                        return;
                    }
                    if (!StringUtil.isNotNull(code_ed.getText().toString()))
                    {
                        showToast("验证码不能空");
                        return;
                    }

                }
                break;

            case R.id.pop_view:
                popupWindow.dismiss();

                break;

            case R.id.iv_close:
                popupWindow.dismiss();
                break;
            case R.id.iv_finished:
                // The wheel index maps straight into dataList2 because the adapter was built from
                // that same list.
                String province = dataList2.get(mViewProvince.getCurrentItem());
                tv_province.setText(province);
                popupWindow.dismiss();
                break;

            default:
                break;
        }

    }



    /**
     * Method Info: 栏目布局控制
     */
    public void DynamicCalc()
    {
        /** 获取顶部状态栏高度 */
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-====" + topHeight);
        /** 动态控制布局大小 */
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        // The spacer takes the status bar height because the translucent status bar lets content
        // draw beneath it.
        p.height = topHeight;
    }

    public void setOnClick()
    {
        checkView.setOnClickListener(this);
        show_code_btn.setOnClickListener(this);
        useragree.setOnClickListener(this);
        next_btn.setOnClickListener(this);
        province_ll.setOnClickListener(this);

        // Checking one school-type box clears the other. Unchecking does nothing, so both can end
        // up unchecked, a state next_btn rejects.
        cbHighSchool.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    cbUniversity.setChecked(false);
                }
            }
        });

        cbUniversity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    cbHighSchool.setChecked(false);
                }
            }
        });
    }


    /**
     * Starts the countdown only when the number passes isPhoneChecked. Otherwise that check has
     * already shown its own toast.
     */
    public void doGetCode()
    {

                String mobile = regist_phone.getText().toString();
                if (isPhoneChecked(mobile))
                {
                    doTimer();

                }


    }

    /**
     * Returns false with a toast for a null or empty number, or one failing VerifyCheck. It
     * returns true otherwise.
     */
    private boolean isPhoneChecked(String mobile)
    {
        if (StringUtil.isNullOrEmpty(mobile))
        {
            showToast("请输入手机号");
            return false;
        }
        else if (!VerifyCheck.isMobilePhoneVerify(mobile))
        {
            showToast("请输入正确的手机号码");
            return false;
        }

        return true;
    }

    private void doTimer()
    {
        // The same runnable is reused for later requests. totalSecond is back at MAX_TIME after
        // each completed count.
        if (runnable == null)
        {
            runnable = new MyRunnable();
        }

        // The first tick runs at once, and MyRunnable then reschedules itself every second.
        handler.post(runnable);
        // The button stays disabled until MyRunnable re-enables it at the end of the count.
        show_code_btn.setEnabled(false);
        show_code_btn.setClickable(false);


    }

    /**
     * Method Info: 停止计时器
     */
    void stopTimmer()
    {
        if (runnable != null)
        {
            // Removes any pending tick so nothing updates the button after teardown.
            handler.removeCallbacks(runnable);
            runnable = null;
        }

    }

    /**
     * One countdown tick. Each run reschedules itself before updating, so ending the loop means
     * removing the next tick it already posted.
     */
    public class MyRunnable implements Runnable
    {

        @SuppressLint("NewApi")
        @Override
        public void run()
        {
            // Posted first. The zero branch below removes this same post to stop the loop.
            handler.postDelayed(runnable, 1000);
            show_code_btn.setText(totalSecond + "s");
            // Trace: the runs show 120s, 119s … 0s. After the 0s run totalSecond becomes -1, so
            // the branch fires, about 120 seconds after the first tick.
            totalSecond--;
            if (totalSecond < 0)
            {

                totalSecond = MAX_TIME;
                handler.removeCallbacks(runnable);
                show_code_btn.setEnabled(true);
                show_code_btn.setClickable(true);
                show_code_btn.setText("重新获取");
            }
        }
    }




    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops bus events and the countdown together as the screen is destroyed.
        EventBus.getDefault().unregister(this);
        stopTimmer();
    }

    @Subscribe
    public void onEvent(String str)
    {
        // Only the exact string "finish" closes the screen. Other string events are ignored.
        if (str.equals("finish"))
        {
            finish();
        }
    }


    /**
     * 获取省份数据
     */
    private void getProvinceDate(){
        // The dialog is dismissed in onSuccessed, and the popup opens only for a non-null result.
        showProgressDialog();
        Request request = RequestMaker.getInstance().getLocationsRequest();
        getNetWorkDate(request, new ProvinceDateParser(), new OnCompleteListener<ProvinceDateBean>(this) {
            @Override
            public void onSuccessed(ProvinceDateBean result, String resultString)
            {
                dismissProgressDialog();
                if(result != null){
                    LogUtil.log("大小="+result.getData().size());
                    showAddressSelectPopup(m_titleBar,result.getData());
                }
            }
        });

    }


    /**
     * 显示省份选择弹框
     */
    private void showAddressSelectPopup(View view,List<? extends BaseResponse> dataList){
         // Builds the popup once. Its three click targets route back to this activity's onClick.
         if (popupWindow == null) {
            popupWindow = new PopupWindow(this);       //PopupWindow浮动下拉框布局
             contentView = View.inflate(this, R.layout.layout_select_place, null);
             mViewProvince = (WheelView) contentView.findViewById(R.id.id_province);
             contentView.findViewById(R.id.iv_close).setOnClickListener(this);
             contentView.findViewById(R.id.iv_finished).setOnClickListener(this);
             contentView.findViewById(R.id.pop_view).setOnClickListener(this);

             popupWindow.setContentView(contentView);
             popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
          popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
          // A background drawable is set along with outside touch, so taps outside the content can
          // dismiss the popup.
          popupWindow.setBackgroundDrawable(new BitmapDrawable());
          popupWindow.setOutsideTouchable(true);
        }
        // Works as a toggle: a call while the popup is shown dismisses it, but the list below is
        // still rebuilt.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);
        } else {
            popupWindow.dismiss();
       }
        // Only DataEntity items add a name. Other BaseResponse types in the list are skipped.
        dataList2 = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if(dataList.get(i) instanceof ProvinceDateBean.DataEntity){
                ProvinceDateBean.DataEntity bean = (ProvinceDateBean.DataEntity) dataList.get(i);
                dataList2.add(bean.getProvince());
            }
        }
        //进行集合去重
        dataList2 = ListUtil.removeDuplicate(dataList2);
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this, dataList2));
        // The selection resets to the first province every time the list is loaded.
        mViewProvince.setCurrentItem(0);
        mViewProvince.setVisibleItems(5);//设置显示行数
        mViewProvince.setCyclic(false);
        mViewProvince.setSoundEffectsEnabled(true);

    }

}
