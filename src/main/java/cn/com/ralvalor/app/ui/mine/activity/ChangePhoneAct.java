/*
 * Serves two flows chosen by the "from" intent extra: changing the account email, or changing the
 * phone number with a verification code. In phone mode the send-code button checks the number,
 * starts a one-second countdown on handler through MyRunnable, and requests a code; the complete
 * button then submits the number and code. In email mode the code controls are hidden and the
 * complete button submits the address. A successful request posts a ChangeEmailEvent on the
 * default EventBus, with 0 for phone and 1 for email, and then the screen closes. onDestroy stops
 * the countdown.
 */
package cn.com.ralvalor.app.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.contant.Constants;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.framework.util.VerifyCheck;
import cn.com.ralvalor.app.ui.mine.bean.ChangeEmailResponse;
import cn.com.ralvalor.app.ui.mine.bean.ChangePhoneGetCodeResponse;
import cn.com.ralvalor.app.ui.mine.bean.ChangePhoneResponse;
import cn.com.ralvalor.app.ui.mine.event.ChangeEmailEvent;
import cn.com.ralvalor.app.ui.mine.parser.ChangeEmailParser;
import cn.com.ralvalor.app.ui.mine.parser.ChangePhoneGetCodeParser;
import cn.com.ralvalor.app.ui.mine.parser.ChangePhoneParser;
import cn.com.ralvalor.app.widget.TitleBar;
import cn.com.ralvalor.app.widget.wheel.ChangeEmailDialog;

import de.greenrobot.event.EventBus;

public class ChangePhoneAct extends BaseActivity {


    /**
     * Countdown length in seconds; the button shows labels from 120s down to 0s, 121 in all,
     * before it is re-enabled.
     */
    public static final int MAX_TIME = 120;
    @Bind(R.id.mTitleBar)
    TitleBar mTitleBar;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.show_code_btn)
    Button showCodeBtn;
    @Bind(R.id.btn_complete)
    Button btnComplete;
    /**
     * Read from the "from" extra, default 0. Value 0 selects email labels, and only 1 sends the
     * complete button down the phone path.
     */
    int from;
    /**
     * Created once by doTimer and reused; onDestroy passes it to removeCallbacks.
     */
    public MyRunnable runnable;
    /**
     * Set from the code response's data in both the success and code-error callbacks.
     */
    String validationCode = "";

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_change_phone);
        setTranslucentStatus(R.color.bg_color);
        setStatusBarTextColor(this, 1);

    }


    @Override
    public void initView() {
        // from must be read before setListener, which chooses the mode labels from it.
        from = getIntent().getIntExtra("from", 0);
        ButterKnife.bind(this);
        setListener();
    }

    private void setListener() {

        // In email mode the phone input takes the address. The hint, title and button text switch,
        // and the code input and send-code button are hidden but still keep their layout space.
        if (from == 0) {
            btnComplete.setText("发送验证");
            etPhone.setHint("新邮箱");
            mTitleBar.setTitle("修改邮箱");
            showCodeBtn.setVisibility(View.INVISIBLE);
            etCode.setVisibility(View.INVISIBLE);
        } else {
            mTitleBar.setTitle("修改手机号");
        }
        mTitleBar.setBack(true);
        // Both buttons route to this activity's onClick, which switches on the view ID.
        showCodeBtn.setOnClickListener(this);
        btnComplete.setOnClickListener(this);

    }

    @Override
    public void onNetChanged(boolean before, boolean after) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_code_btn:
                // Trimming keeps surrounding spaces from failing the empty and format checks.
                String phone = etPhone.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(phone)) {
                    showToast("手机号不能为空");
                } else {
                    //格式校验
                    if (VerifyCheck.isMobilePhoneVerify(phone)) {
                        // The countdown starts before the request is sent and runs regardless of
                        // the request's outcome.
                        doTimer();
                        getCode(phone);
                    } else {
                        showToast("手机号格式不正确");
                    }
                }
                break;
            case R.id.btn_complete:
                String phone1 = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // In phone mode only an empty code is rejected here.
                if (from == 1) {
                    if (StringUtil.isNullOrEmpty(code)) {
                        showToast("验证码不能为空");
                    } else {
                        // 验证码由服务器校验, 错误时服务器返回提示
                        changePhone(phone1, code);
                    }
                } else {
                    // Any from value other than 1 treats the input as an email address.
                    if (StringUtil.isNullOrEmpty(phone1)) {
                        showToast("邮箱不能为空");
                    } else {
                        //格式校验
                        if (VerifyCheck.isEmailVerify(phone1)) {
                            changeEmail(phone1);
                        } else {
                            showToast("邮箱格式不正确");
                        }
                    }
                }
                break;
        }
    }

    private void doTimer() {
        // Created lazily; the button is disabled below, so a second tap cannot start a second
        // chain of posts while one is running.
        if (runnable == null) {
            runnable = new MyRunnable();
        }
        handler.post(runnable);
        showCodeBtn.setEnabled(false);
        showCodeBtn.setClickable(false);
    }

    /**
     * Uses the looper of the thread that builds the activity, the main thread, so MyRunnable can
     * update the button directly.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left on the button; reset to MAX_TIME when the countdown ends.
     */
    private int totalSecond = MAX_TIME;

    private void getCode(String phone) {
        // The stored session id goes into the request so the server can identify the user.
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        Request request = RequestMaker.getInstance().getChangePhoneCodeRequest(sessionId, phone);

        getNetWorkDate(request, new ChangePhoneGetCodeParser(), new OnCompleteListener<ChangePhoneGetCodeResponse>(this) {
            @Override
            public void onSuccessed(ChangePhoneGetCodeResponse result, String resultString) {
                // A non-OK error code shows the server's message and leaves validationCode
                // unchanged.
                if (result.errorCode != Constants.ERROR_CODE_OK) {
                    showToast(result.errorMessage);
                    return;
                }
                validationCode = result.getData().getValidationCode();
            }

            @Override
            public void onCodeError(ChangePhoneGetCodeResponse result) {
                // On a code error the validation code is still read from the response data.
                validationCode = result.getData().getValidationCode();
            }
        });


    }

    private void changePhone(String phone, String code) {
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        Request request = RequestMaker.getInstance().getChangePhoneRequest(sessionId, phone, code);
        getNetWorkDate(request, new ChangePhoneParser(), new OnCompleteListener<ChangePhoneResponse>(this) {

            @Override
            public void onSuccessed(ChangePhoneResponse result, String resultString) {
                if (result.errorCode != Constants.ERROR_CODE_OK) {
                    showToast(result.errorMessage);
                    return;
                }
                // Event type 0 carries the new phone number to subscribers before the activity
                // finishes.
                EventBus.getDefault().post(new ChangeEmailEvent(0, phone));
                showToast("修改成功");
                finish();
            }

            @Override
            public void onCompleted(ChangePhoneResponse result, String resultString) {
                // onCompleted repeats the success steps without checking errorCode.
                EventBus.getDefault().post(new ChangeEmailEvent(0, phone));
                showToast("修改成功");
                finish();
            }
        });
    }

    private void changeEmail(String email) {
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        Request request = RequestMaker.getInstance().getChangeEmailRequest(sessionId, email);
        getNetWorkDate(request, new ChangeEmailParser(), new OnCompleteListener<ChangeEmailResponse>(this) {
            @Override
            public void onSuccessed(ChangeEmailResponse result, String resultString) {
                if (result.errorCode != Constants.ERROR_CODE_OK) {
                    showToast(result.errorMessage);
                    return;
                }
                // The dialog opens and the type 1 event is posted; the activity stays open until
                // the dialog's button is pressed.
                showDialog(email);
                EventBus.getDefault().post(new ChangeEmailEvent(1, email));

            }

            @Override
            public void onCompleted(ChangeEmailResponse result, String resultString) {
                // Same steps as onSuccessed, without the errorCode check.
                showDialog(email);
                EventBus.getDefault().post(new ChangeEmailEvent(1, email));
            }
        });
    }

    private void showDialog(String email) {
        final ChangeEmailDialog dialog = new ChangeEmailDialog(this, R.style.mystyle);
        dialog.show();
        // Fills the dialog's label with the submitted address; the dialog's button then dismisses
        // it and finishes the activity.
        TextView tv_email = (TextView) dialog.findViewById(R.id.tv_email);
        tv_email.setText(email);
        Button btn_validate = (Button) dialog.findViewById(R.id.btn_validate);
        btn_validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending posts stops the countdown from touching the button after the activity
        // is destroyed.
        handler.removeCallbacks(runnable);
    }

    /**
     * Each tick first reposts itself one second later, then shows the count and decrements it.
     * Starting at 120, the first tick shows "120s" and leaves 119. The tick that shows "0s" drops
     * the count to -1, which resets it to 120, removes the pending repost, re-enables the button
     * and sets the retry text.
     */
    public class MyRunnable implements Runnable {
        @SuppressLint("NewApi")
        @Override
        public void run() {
            // Posting before the update keeps the one-second cadence, so the end branch below must
            // remove this pending post.
            handler.postDelayed(runnable, 1 * 1000);//每秒执行一次runnable
            showCodeBtn.setText(totalSecond + "s");
            totalSecond--;
            if (totalSecond < 0) {
                totalSecond = MAX_TIME;
                handler.removeCallbacks(runnable);
                showCodeBtn.setEnabled(true);
                showCodeBtn.setClickable(true);
                showCodeBtn.setText("重新获取");
            }
        }
    }


}
