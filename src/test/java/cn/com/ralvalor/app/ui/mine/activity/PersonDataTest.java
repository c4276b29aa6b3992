/*
 * Robolectric tests of the personal data screen, run against the stub server. Each test first
 * creates and logs in a new student with a fresh phone number. It then builds PersonDataActivity
 * and waits until the phone field shows that number, which marks the record as loaded. Edits go
 * through the popups returned by `MineSupport.popup`. Whether an edit was stored is checked by
 * building a second screen for the same phone and reading its fields. The avatar test acts out the
 * camera, album and crop by writing a bitmap to the camera's output Uri and feeding results back
 * through `receiveResult`. The phone and e-mail tests drive ChangePhoneAct with the Intent the
 * screen started.
 */
package cn.com.ralvalor.app.ui.mine.activity;

import static cn.com.ralvalor.app.TestSupport.await;
import static cn.com.ralvalor.app.TestSupport.awaitToast;
import static cn.com.ralvalor.app.TestSupport.nextActivity;
import static cn.com.ralvalor.app.TestSupport.tap;
import static cn.com.ralvalor.app.TestSupport.type;
import static cn.com.ralvalor.app.ui.mine.MineSupport.login;
import static cn.com.ralvalor.app.ui.mine.MineSupport.newStudent;
import static cn.com.ralvalor.app.ui.mine.MineSupport.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;
import cn.com.ralvalor.app.widget.mywheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** The personal data screen, its popups, the avatar, the phone and the e-mail. */
@RunWith(RobolectricTestRunner.class)
public class PersonDataTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String phone() {
        // The number is "139" plus the nanoTime remainder modulo 100000000, zero-padded to eight
        // digits. For example, nanoTime 12345678901234 gives 78901234, so the number is
        // "13978901234", eleven digits.
        return "139" + String.format("%08d", System.nanoTime() % 100000000);
    }

    /** Logs a new student in and opens the personal data screen once its record is shown. */
    private static PersonDataActivity open(String phone) throws Exception {
        // `newStudent` returns the user name. `login` signs that user in before the screen is
        // built.
        login(newStudent(phone));
        return opened(phone);
    }

    private static PersonDataActivity opened(String phone) {
        PersonDataActivity a = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        // The check compares against the field's text each time it runs. A screen opened for a
        // number the server does not hold fails the test by timing out.
        await(() -> phone.equals(text(a, R.id.tv_phone)));
        return a;
    }

    private static void write(View popup, String content) {
        ((TextView) popup.findViewById(R.id.et_content)).setText(content);
        popup.findViewById(R.id.btn_change).performClick();
    }

    @Test
    public void editsAreSentAndShownAgain() throws Exception {
        String phone = phone();
        PersonDataActivity a = open(phone);
        tap(a, R.id.rl_realName);
        // A single space counts as empty and is refused with a toast, and the same popup stays in
        // use for the next attempt.
        write(popup(), " ");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        write(popup(), "李雷");
        await(() -> "李雷".equals(text(a, R.id.tv_realName)));

        tap(a, R.id.change_age);
        ((WheelView) popup().findViewById(R.id.wheelview)).setCurrentItem(6);
        // The finish button sends the age chosen on the wheel.
        popup().findViewById(R.id.iv_finished).performClick();
        await(() -> "17".equals(text(a, R.id.tv_age)));

        tap(a, R.id.cb_woman);
        // The gender tap shows a dialog. Waiting until the latest one is no longer showing stands
        // in for the update being finished.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        tap(a, R.id.rl_address);
        // The address wheel fills in later, so the test waits for it before casting it.
        await(() -> popup().findViewById(R.id.id_province) != null);
        ((WheelView) popup().findViewById(R.id.id_province)).setCurrentItem(1);
        popup().findViewById(R.id.iv_finished).performClick();
        await(() -> "广东省".equals(text(a, R.id.tv_address)));

        // A fresh screen for the same phone must show all four edits and the high-school flag set
        // at registration.
        PersonDataActivity b = opened(phone);
        assertEquals("李雷", text(b, R.id.tv_realName));
        assertEquals("17", text(b, R.id.tv_age));
        assertEquals("广东省", text(b, R.id.tv_address));
        assertTrue(((CheckBox) b.findViewById(R.id.cb_woman)).isChecked());
        assertTrue(((CheckBox) b.findViewById(R.id.cb_highSchool)).isChecked());
    }

    @Test
    public void avatarFromCameraOrAlbumIsCroppedUploadedAndShown() throws Exception {
        PersonDataActivity a = open(phone());
        // MainActivity is built only to watch its menu avatar. The old drawable is kept so a
        // change can be detected by identity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView menuHead = main.findViewById(R.id.menu_iv_head);
        Drawable before = menuHead.getDrawable();

        // With storage removed, the camera choice shows a toast and starts nothing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        tap(a, R.id.head_portrait);
        popup().findViewById(R.id.take_pic).performClick();
        assertEquals("未检测到sd卡！", ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The provider is registered before the camera is asked for, while storage is mounted.
        mediaScanner();
        tap(a, R.id.head_portrait);
        popup().findViewById(R.id.take_pic).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        // The camera Intent names the output file. The test then acts as the camera by writing a
        // 300 by 300 red PNG to that path.
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(shot.getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A successful camera result must start a crop of the same file.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(shot, shadowOf(a).getNextStartedActivity().getData());

        tap(a, R.id.head_portrait);
        popup().findViewById(R.id.album).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album result carries the picked Uri as its data, and the crop must be started on
        // that Uri.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(shot));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(shot, crop.getData());

        // storage that can't be written: the cropped picture isn't saved, and the screen says so
        File storage = Environment.getExternalStorageDirectory();
        // The storage root is pointed at a child directory named "missing". Saving the cropped
        // bitmap there fails and a toast starting "在保存图片时出错" appears. The root is restored
        // afterwards.
        ShadowEnvironment.setExternalStorageDirectory(new File(storage, "missing").toPath());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("在保存图片时出错"));
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());

        // The same crop result, with storage restored, is saved and uploaded. The avatar then
        // changes on the main screen.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        await(() -> menuHead.getDrawable() != before);
        Bitmap shown = ((BitmapDrawable) menuHead.getDrawable()).getBitmap();
        // The shown bitmap is 300 wide, the size of the bitmap put into the crop result.
        assertEquals(300, shown.getWidth());
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // `assertSame` requires the personal page to show the very same Bitmap object as the main
        // screen, not a copy loaded again.
        assertSame(shown, ((BitmapDrawable) ((ImageView) mine.findViewById(R.id.iv_icon)).getDrawable()).getBitmap());
    }

    /** The phone's media scanner, which the framework asks about a camera's file:// output (target SDK 23). */
    private static void mediaScanner() {
        ContentProvider scanner = new ContentProvider() {
            @Override
            public Bundle call(String method, String arg, Bundle extras) {
                Bundle out = new Bundle();
                out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
                return out;
            }

            // The other provider methods do nothing and return null, 0 or true.
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // `attachInfo` gives the provider its context and authority before it is registered. The
        // resolver then routes MediaStore calls to it.
        scanner.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, scanner);
    }

    @Test
    public void phoneChangesWithTheTextedCode() throws Exception {
        PersonDataActivity a = open(phone());
        tap(a, R.id.rl_telephone);
        ChangePhoneAct c = Robolectric.buildActivity(ChangePhoneAct.class, nextActivity(a)).setup().get();
        // "1390000" has seven digits. It is refused when a code is requested, so no code is sent.
        type(c, R.id.et_phone, "1390000");
        tap(c, R.id.show_code_btn);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        String newPhone = phone();
        type(c, R.id.et_phone, newPhone);
        tap(c, R.id.show_code_btn);
        // The typed code is the one `StubServer.lastCode` gives for the new number, read through
        // `await`.
        type(c, R.id.et_code, await(() -> StubServer.lastCode(newPhone)));
        tap(c, R.id.btn_complete);
        awaitToast("修改成功");
        assertTrue(c.isFinishing());
        // The first screen already shows the new number when the change screen closes, before any
        // reload.
        assertEquals(newPhone, text(a, R.id.tv_phone));
        // This builds a fresh screen and waits for it to show the new number. It passes only if
        // the change was stored.
        opened(newPhone);
    }

    @Test
    public void emailChangeIsConfirmedInADialog() throws Exception {
        String phone = phone();
        PersonDataActivity a = open(phone);
        tap(a, R.id.rl_email);
        // The e-mail row opens ChangePhoneAct as well, and its code field is invisible in this
        // mode.
        ChangePhoneAct c = Robolectric.buildActivity(ChangePhoneAct.class, nextActivity(a)).setup().get();
        assertEquals(View.INVISIBLE, c.findViewById(R.id.et_code).getVisibility());
        // A text with no "@" is refused as a bad e-mail.
        type(c, R.id.et_phone, "new.mail.example");
        tap(c, R.id.btn_complete);
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());

        type(c, R.id.et_phone, "new@mail.example");
        tap(c, R.id.btn_complete);
        // The dialog is shown after a reply arrives, so the test waits until one exists and is
        // showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("new@mail.example", ((TextView) d.findViewById(R.id.tv_email)).getText());
        // The personal screen shows the new e-mail before the dialog's button is pressed.
        assertEquals("new@mail.example", text(a, R.id.tv_email));
        d.findViewById(R.id.btn_validate).performClick();
        assertTrue(c.isFinishing());
        assertEquals("new@mail.example", text(opened(phone), R.id.tv_email));
    }

    @Test
    public void rulesOfNameLengthAndPhoneCode() throws Exception {
        String phone = phone();
        PersonDataActivity a = open(phone);
        tap(a, R.id.rl_realName);
        // Eleven characters are refused and ten are accepted, so the name limit is ten characters.
        write(popup(), "一二三四五六七八九十一");
        assertEquals("真实姓名限制在10个字符以内", ShadowToast.getTextOfLatestToast());
        write(popup(), "一二三四五六七八九十");
        await(() -> "一二三四五六七八九十".equals(text(a, R.id.tv_realName)));

        // The Intent with "from" set to 1 is built by hand rather than by tapping a row.
        Intent from1 = new Intent(a, ChangePhoneAct.class).putExtra("from", 1);
        ChangePhoneAct c = Robolectric.buildActivity(ChangePhoneAct.class, from1).setup().get();
        String asked = phone(), other = phone();
        type(c, R.id.et_phone, asked);
        // The complete button is tapped with no code entered, which is refused before anything is
        // sent.
        tap(c, R.id.btn_complete);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        tap(c, R.id.show_code_btn);
        // the code only matches the number it was sent to; the server checks it
        type(c, R.id.et_code, await(() -> StubServer.lastCode(asked)));
        type(c, R.id.et_phone, other);
        tap(c, R.id.btn_complete);
        awaitToast("验证码不正确");
        // After the refusal the change screen stays open.
        assertFalse(c.isFinishing());
    }
}
