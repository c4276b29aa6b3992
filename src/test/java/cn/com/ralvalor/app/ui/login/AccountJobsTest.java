/*
 * Drives the login, registration, agreement, password and profile screens as a user would, with
 * StubServer answering their requests. Each test opens screens with Robolectric, types, taps, then
 * checks toasts and the next started activity. next waits for that activity and asserts its class,
 * and its intent opens the following screen. Server-side state made in a test, such as
 * text-message codes, passwords and stored profiles, is read back later in that test, so the steps
 * must keep their order.
 */
package cn.com.ralvalor.app.ui.login;

import static cn.com.ralvalor.app.TestSupport.await;
import static cn.com.ralvalor.app.TestSupport.awaitToast;
import static cn.com.ralvalor.app.TestSupport.nextActivity;
import static cn.com.ralvalor.app.TestSupport.tap;
import static cn.com.ralvalor.app.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.TestSupport;
import cn.com.ralvalor.app.framework.util.Code;
import cn.com.ralvalor.app.ui.home.activity.TrainingAgreementAct;
import cn.com.ralvalor.app.ui.login.activity.*;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.StatePlanActivity;
import cn.com.ralvalor.app.widget.mywheel.WheelView;
import cn.com.ralvalor.app.wxapi.WXEntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** QQ and WeChat log-in, registration, agreements, password reset, profile; and their rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the whole class, before any test.
        TestSupport.startServer();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume; a null intent opens it
        // without extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Waits up to about ten seconds, since replies arrive from other threads, then fails
        // unless the started activity has the expected class.
        Intent intent = nextActivity(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String tapToast(Activity activity, int id) {
        // Returns whatever toast is latest after the tap and one looper idle. That may be an older
        // toast if the tap shows none or its reply is still on the way, which is why the SMS step
        // polls with await.
        tap(activity, id);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the newest popup is showing, then sets the wheel found under R.id.id_province,
     * whichever row opened it, and clicks finish. Picking 0 on a fresh wheel fires no change
     * event, since the index does not change.
     */
    private static void pick(Activity activity, int row, int item) {
        tap(activity, row);
        PopupWindow pop = await(() -> {
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return w != null && w.isShowing() ? w : null;
        });
        ((WheelView) pop.getContentView().findViewById(R.id.id_province)).setCurrentItem(item);
        pop.getContentView().findViewById(R.id.iv_finished).performClick();
    }

    private static UpdateLoginActivity logIn(String name, String password) {
        // Only starts the log-in; callers check the outcome with next or a toast.
        UpdateLoginActivity login = open(UpdateLoginActivity.class, null);
        type(login, R.id.login_name, name);
        type(login, R.id.login_pwd, password);
        tap(login, R.id.login_btn);
        return login;
    }

    /** A new QQ account logs in from the login screen: the agreement{from=1} is next. */
    private static Intent newQqUser() {
        // Clears this QQ preferences file so that the QQ log-in that follows arrives as a new
        // account.
        RuntimeEnvironment.getApplication().getSharedPreferences("qq_stand_in", Context.MODE_PRIVATE).edit().clear().commit();
        UpdateLoginActivity login = open(UpdateLoginActivity.class, null);
        tap(login, R.id.qq_img);
        return next(login, TrainingAgreementAct.class);
    }

    @Test
    public void qqNewUserGetsAgreementKnownUserGoesHome() {
        UpdateLoginActivity login = open(UpdateLoginActivity.class, null);
        tap(login, R.id.qq_img);
        tap(login, R.id.qq_img); // tapped twice: the QQ session is valid by then, nothing more starts
        // Only the first tap leads anywhere: one agreement screen with from=1 and one toast, and
        // the login screen finishes.
        assertEquals(1, next(login, TrainingAgreementAct.class).getIntExtra("from", 0));
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(login.isFinishing());
        // A second login screen now logs the same QQ account in as known, going straight to
        // MainActivity.
        UpdateLoginActivity again = open(UpdateLoginActivity.class, null);
        tap(again, R.id.qq_img);
        next(again, MainActivity.class);
    }

    @Test
    public void wechatCodeLogsInOnceAndClosesLogin() {
        UpdateLoginActivity login = open(UpdateLoginActivity.class, null);
        tap(login, R.id.wechat_img);
        // The intent the WeChat button started is handed to WXEntryActivity as WeChat's answer,
        // here for a new account.
        Intent answer = shadowOf(login).getNextStartedActivity();
        WXEntryActivity entry = open(WXEntryActivity.class, answer);
        assertEquals(1, next(entry, TrainingAgreementAct.class).getIntExtra("from", 0));
        // The login screen is finishing once WXEntryActivity has handled the code.
        assertTrue(login.isFinishing());
        open(WXEntryActivity.class, answer); // the same answer again: its code is spent
        awaitToast("授权码已失效,请重新授权");
    }

    @Test
    public void registerByPhoneThenLogIn() {
        // Name and phone vary with nanoTime. A remainder of 1234 gives phone "13900001234"; %08d
        // keeps it at 11 digits.
        String name = "reg" + System.nanoTime() % 1000000000L;
        String phone = String.format("139%08d", System.nanoTime() % 100000000L);
        UpdateLoginActivity login = open(UpdateLoginActivity.class, null);
        tap(login, R.id.regist);
        UpdateRegisteNumActivity form = open(UpdateRegisteNumActivity.class, next(login, UpdateRegisteNumActivity.class));
        type(form, R.id.regist_name_ed, name);
        type(form, R.id.regist_pwd_ed, "abc123");
        // The confirmation differs by one character, which the first tap on next rejects; it is
        // set to match before the second tap.
        type(form, R.id.regist_next_pwd_ed, "abc124");
        tap(form, R.id.cb_highSchool);
        pick(form, R.id.province_ll, 1);
        assertEquals("广东省", text(form, R.id.tv_province));
        type(form, R.id.et_city, "广州市");
        type(form, R.id.et_school, "广东实验中学");
        type(form, R.id.regist_phone, phone);
        tap(form, R.id.change_email_tv);
        tap(form, R.id.change_phone_tv); // to e-mail and back: the phone form still shows its picture code
        ImageView picture = form.findViewById(R.id.checkView);
        assertTrue(picture.isShown() && picture.getDrawable() != null);
        type(form, R.id.code_ed, Code.getInstance().getCode()); // as read from the picture
        tap(form, R.id.checkbox);
        assertEquals("两次输入的密码不一致", tapToast(form, R.id.next_btn));
        type(form, R.id.regist_next_pwd_ed, "abc123");
        tap(form, R.id.next_btn);

        NumberRegisterActivity sms = open(NumberRegisterActivity.class, next(form, NumberRegisterActivity.class));
        assertEquals("请输入" + phone + "手机号收到的验证码", text(sms, R.id.tv_tip));
        // Each poll taps again, so the code is read from the server only after this message has
        // appeared.
        await(() -> "验证码不能为空".equals(tapToast(sms, R.id.login_btn))); // answers once the reply is in
        String code = StubServer.lastCode(phone);
        // Chooses a code certain to differ from the real one: "000000", or "000001" when the real
        // code is "000000".
        type(sms, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        tap(sms, R.id.login_btn);
        awaitToast("验证码不正确"); // the server checks the code and answers its message
        // A rejected code starts no activity.
        assertNull(shadowOf(sms).getNextStartedActivity());
        type(sms, R.id.et_code, code);
        tap(sms, R.id.login_btn);
        next(sms, MainActivity.class);
        // Success closes the registration form and the login screen too.
        assertTrue(form.isFinishing() && login.isFinishing());

        // A fresh login screen shows the registered name, and the new password logs in.
        assertEquals(name, text(open(UpdateLoginActivity.class, null), R.id.login_name));
        next(logIn(name, "abc123"), MainActivity.class);
    }

    @Test
    public void emailModeOnlyChecksItsFields() {
        UpdateRegisteNumActivity form = open(UpdateRegisteNumActivity.class, null);
        tap(form, R.id.change_email_tv);
        assertEquals(View.VISIBLE, form.findViewById(R.id.checkView).getVisibility());
        type(form, R.id.regist_email, "li@mail.example");
        assertEquals("验证码不能空", tapToast(form, R.id.next_btn));
        type(form, R.id.code_ed, Code.getInstance().getCode());
        tap(form, R.id.next_btn);
        // In e-mail mode a valid address and picture code pass the checks, yet nothing is started.
        assertNull(shadowOf(form).getNextStartedActivity());

        UpdateRegisteActivity orphan = open(UpdateRegisteActivity.class, null);
        type(orphan, R.id.regist_name, "li_ming");
        type(orphan, R.id.regist_pwd, "12345");
        type(orphan, R.id.regist_email, "li@mail.example");
        // Five characters are one short of the six-character minimum; six pass and open
        // PerfectDataActivity.
        assertEquals("密码长度不能小于6位", tapToast(orphan, R.id.regist_btn));
        type(orphan, R.id.regist_pwd, "123456");
        tap(orphan, R.id.regist_btn);
        next(orphan, PerfectDataActivity.class);
    }

    @Test
    public void agreementPageFromRegistration() throws Exception {
        UpdateRegisteNumActivity form = open(UpdateRegisteNumActivity.class, null);
        tap(form, R.id.useragree);
        UserAgreeMentActivity page = open(UserAgreeMentActivity.class, next(form, UserAgreeMentActivity.class));
        assertEquals("用户协议及隐私条款", text(page, R.id.common_title_text));
        assertEquals("file:///android_asset/agreement.html",
                shadowOf((WebView) page.findViewById(R.id.wv_agreement)).getLastLoadedUrl());
        // Checks the bundled asset itself, not only the URL the WebView loaded.
        assertTrue(new String(page.getAssets().open("agreement.html").readAllBytes(), "UTF-8").contains("隐私条款"));
        // The title bar's left view closes the page.
        tap(page, R.id.common_title_left);
        assertTrue(page.isFinishing());
        // opened with home="home": the company site, by a URL the WebView can load
        UserAgreeMentActivity site = open(UserAgreeMentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAgreeMentActivity.class).putExtra("home", "home"));
        assertEquals("晨光官网", text(site, R.id.common_title_text));
        assertEquals("http://www.company-home.example",
                shadowOf((WebView) site.findViewById(R.id.wv_agreement)).getLastLoadedUrl());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneWorks() {
        UpdateLoginActivity login = open(UpdateLoginActivity.class, null);
        tap(login, R.id.forget_pwd);
        PwdSetActivity ask = open(PwdSetActivity.class, next(login, PwdSetActivity.class));
        assertEquals("用户名不能为空", tapToast(ask, R.id.next_btn));
        type(ask, R.id.pwdset_phone, "student02");
        tap(ask, R.id.next_btn);
        UpdateNewPwdActivity reset = open(UpdateNewPwdActivity.class, next(ask, UpdateNewPwdActivity.class));
        assertEquals("student02", text(reset, R.id.tv_name));
        // Reads the private field validationCode by reflection, so renaming it in
        // UpdateNewPwdActivity breaks this wait.
        await(() -> !"".equals(ReflectionHelpers.getField(reset, "validationCode"))); // the text message is in
        // On this screen the text-message code is typed into the regist_pwd field.
        type(reset, R.id.regist_pwd, StubServer.lastCode("student02"));
        type(reset, R.id.new_pwd_ew, "newpass1");
        type(reset, R.id.next_pwd_ed, "newpass2");
        assertEquals("两次输入的密码不一致", tapToast(reset, R.id.finish_login));
        type(reset, R.id.next_pwd_ed, "newpass1");
        tap(reset, R.id.finish_login);
        MainActivity home = open(MainActivity.class, next(reset, MainActivity.class));
        assertEquals("student02", text(home, R.id.menu_tv_name));
        // Completing the reset also closes the request screen and the login screen.
        assertTrue(ask.isFinishing() && login.isFinishing());

        logIn("student02", "123456");
        // After the reset the old password 123456 is refused and the new one logs in.
        awaitToast("用户名或密码错误");
        next(logIn("student02", "newpass1"), MainActivity.class);
        // the orphan new-password screen
        NewPwdActivity orphan = open(NewPwdActivity.class, null);
        type(orphan, R.id.pwd, "abc123");
        type(orphan, R.id.again_pwd, "abc124");
        // NewPwdActivity compares its two fields itself; matching ones lead back to the login
        // screen.
        assertEquals("密码输入不一致", tapToast(orphan, R.id.finish_btn));
        type(orphan, R.id.again_pwd, "abc123");
        tap(orphan, R.id.finish_btn);
        next(orphan, UpdateLoginActivity.class);
    }

    @Test
    public void agreementNeedsTheTickThenRecordsIt() {
        // A new QQ account opens the agreement with from=1, which leads to MainActivity once
        // accepted.
        TrainingAgreementAct agreement = open(TrainingAgreementAct.class, newQqUser());
        assertEquals("file:///android_asset/agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.tv_agreement)).getLastLoadedUrl());
        tap(agreement, R.id.cb_agreement);
        tap(agreement, R.id.cb_agreement); // ticked, then unticked again
        assertEquals("请认真阅读协议", tapToast(agreement, R.id.btn_agreement));
        tap(agreement, R.id.cb_agreement);
        tap(agreement, R.id.btn_agreement);
        next(agreement, MainActivity.class);
        assertTrue(agreement.isFinishing());
        // opened without extras (from sports training): straight on to the profile
        TrainingAgreementAct fromTraining = open(TrainingAgreementAct.class, null);
        tap(fromTraining, R.id.cb_agreement);
        tap(fromTraining, R.id.btn_agreement);
        next(fromTraining, PerfectDataActivity.class);
    }

    /**
     * Fills the four profile fields, taps start and returns the latest toast. Each call overwrites
     * the values left in the same form.
     */
    private static String submit(PerfectDataActivity form, String name, String age, String height, String weight) {
        type(form, R.id.et_name, name);
        type(form, R.id.et_age, age);
        type(form, R.id.et_height, height);
        type(form, R.id.et_weight, weight);
        return tapToast(form, R.id.start_btn);
    }

    @Test
    public void completedProfileIsStoredAndComesBack() {
        // A new QQ account is logged in first, so the profile is saved under a fresh session.
        newQqUser();
        PerfectDataActivity form = open(PerfectDataActivity.class, null);
        tap(form, R.id.cb_male);
        // Age 90 fails its range check before any place has been picked.
        assertEquals("超出年龄范围", submit(form, "王小明", "90", "178", "68.5"));
        // The city row refuses to open before a province is chosen.
        assertEquals("请先选择省份", tapToast(form, R.id.ll_city));
        pick(form, R.id.ll_province, 2);
        pick(form, R.id.ll_city, 1);
        pick(form, R.id.ll_university, 0);
        assertEquals("四川省绵阳市绵阳中学", text(form, R.id.tv_province) + text(form, R.id.tv_city) + text(form, R.id.et_academy));
        pick(form, R.id.ll_teacher, 1);
        assertEquals("王芳", text(form, R.id.et_guide_teacher));
        // Only the age was out of range; with 18 the same form passes and opens StatePlanActivity.
        type(form, R.id.et_age, "18");
        tap(form, R.id.start_btn);
        next(form, StatePlanActivity.class);

        PerfectDataActivity again = open(PerfectDataActivity.class, null); // student/{sessionId} answers the stored profile
        // The stored profile arrives asynchronously, so the name is awaited before the other
        // fields are read.
        await(() -> "王小明".equals(text(again, R.id.et_name)));
        assertEquals("18/178/68.5/绵阳中学", text(again, R.id.et_age) + "/" + text(again, R.id.et_height) + "/"
                + text(again, R.id.et_weight) + "/" + text(again, R.id.et_academy));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_male)).isChecked());
        assertEquals("王芳", text(again, R.id.et_guide_teacher));
    }

    @Test
    public void rulesPhoneAndEmailChecks() {
        UpdateRegisteNumActivity form = open(UpdateRegisteNumActivity.class, null);
        assertEquals("请输入手机号", tapToast(form, R.id.show_code_btn));
        // Ten digits, twelve digits and a second digit of 2 are each rejected.
        for (String bad : new String[]{"1380000000", "138000000011", "12800000000"}) {
            type(form, R.id.regist_phone, bad);
            assertEquals(bad, "请输入正确的手机号码", tapToast(form, R.id.show_code_btn));
        }
        type(form, R.id.regist_phone, "19912345678");
        tap(form, R.id.show_code_btn);
        assertEquals("120s", text(form, R.id.show_code_btn)); // the countdown runs; no request
        assertFalse(form.findViewById(R.id.show_code_btn).isEnabled());

        tap(form, R.id.change_email_tv);
        // A domain without a dot, an empty local part and a space are each rejected.
        for (String bad : new String[]{"li@mail", "@mail.example", "li ming@mail.example"}) {
            type(form, R.id.regist_email, bad);
            assertEquals(bad, "邮箱格式不正确", tapToast(form, R.id.next_btn));
        }
        // Dots, plus, hyphens and a two-level domain pass, so the picture-code check fails next
        // instead.
        type(form, R.id.regist_email, "li.ming+1@mail-box.example.cn");
        assertEquals("验证码不能空", tapToast(form, R.id.next_btn));
    }

    @Test
    public void rulesProfileBounds() {
        PerfectDataActivity form = open(PerfectDataActivity.class, null);
        // Checks run in the order name, age, height, weight, gender; each failing case passes
        // every check before its own.
        assertEquals("名字不能为空", submit(form, "", "17", "175", "65"));
        // Eleven characters fail and ten pass, so names are limited to ten characters.
        assertEquals("用户名10个字符以内", submit(form, "一二三四五六七八九十一", "17", "175", "65"));
        assertEquals("年龄不能为空", submit(form, "一二三四五六七八九十", "", "175", "65"));
        // Ages 10 and 81 fail while 11 and 80 pass later, so the range is 11 to 80.
        assertEquals("超出年龄范围", submit(form, "李雷", "10", "175", "65"));
        assertEquals("超出年龄范围", submit(form, "李雷", "81", "175", "65"));
        assertEquals("身高不能为空", submit(form, "李雷", "11", "", "65"));
        // Heights 99 and 231 fail while 100 and 230 pass, so the range is 100 to 230.
        assertEquals("超出身高范围", submit(form, "李雷", "80", "99", "65"));
        assertEquals("超出身高范围", submit(form, "李雷", "80", "231", "65"));
        assertEquals("体重不能为空", submit(form, "李雷", "80", "100", ""));
        // Weights 34.9 and 130.1 fail while 35 and 130 pass; decimals are accepted.
        assertEquals("超出体重范围", submit(form, "李雷", "80", "230", "34.9"));
        assertEquals("超出体重范围", submit(form, "李雷", "80", "230", "130.1"));
        // With every bound met, gender is the last check, and cb_male was never tapped in this
        // form.
        assertEquals("请选择性别", submit(form, "李雷", "80", "230", "35"));
        assertEquals("请选择性别", submit(form, "李雷", "80", "230", "130"));
    }
}
