/*
 * Test helpers that put the app and the stub HTTP server into known states for the personal-page
 * tests. `login` fills the real login screen and returns the Intent it starts next. `newStudent`
 * creates an account over HTTP without any screen: it posts a registration, then calls an enable
 * route whose key holds the AES-encrypted password and the code `StubServer.lastCode` gives for
 * the phone. The name it returns can then be passed to `login`. `popup` reads the newest popup
 * window from Robolectric's application shadow, so it must be called after the tap that opens the
 * window.
 */
package cn.com.ralvalor.app.ui.mine;

import static cn.com.ralvalor.app.TestSupport.nextActivity;
import static cn.com.ralvalor.app.TestSupport.tap;
import static cn.com.ralvalor.app.TestSupport.type;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.TestSupport;
import cn.com.ralvalor.app.framework.network.InvokerInfo;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.util.AES;
import cn.com.ralvalor.app.ui.login.activity.UpdateLoginActivity;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Log-in as the app does it, a fresh student through the stand-in's register routes, the shown popup. */
public final class MineSupport {

    private MineSupport() {
    }

    /** Logs in on the start screen; answers the Intent of the main screen it opens. */
    public static Intent login(String name) throws Exception {
        TestSupport.startServer();
        // The screen is built only after the stub server is started. Its fields are filled through
        // TestSupport before the button tap.
        UpdateLoginActivity activity = Robolectric.buildActivity(UpdateLoginActivity.class).setup().get();
        type(activity, R.id.login_name, name);
        type(activity, R.id.login_pwd, "123456");
        tap(activity, R.id.login_btn);
        // `nextActivity` reads what the login screen started after the tap. Callers that only need
        // the logged-in state ignore the Intent.
        return nextActivity(activity);
    }

    /** A new high-school student (password 123456, the given phone); answers the user name. */
    public static String newStudent(String phone) throws Exception {
        TestSupport.startServer();
        // The name is "mine" plus the current nanoTime, so each student created in a run gets its
        // own name, for example "mine81234567890123".
        String name = "mine" + System.nanoTime();
        // Only the "info" parameter of the request the app itself would build is sent, as a JSON
        // POST body to the register route. The rest of the built request is dropped.
        http("register", RequestMaker.getInstance().getRegisterRequest(name, "123456", phone, "0", "1", "北京市",
                "西城区", "北京市第四中学", "1", "").getParams().get("info"));
        // Each secret is wrapped as a JSON object. Its "ct" holds the AES ciphertext under the
        // app's fixed key and IV, and its "iv" holds that IV as hex.
        JSONObject pwd = new JSONObject(), code = new JSONObject(), key = new JSONObject();
        pwd.put("ct", AES.encrypt(InvokerInfo.aes_key, "123456", InvokerInfo.aes_iv.getBytes()));
        pwd.put("iv", AES.stringToHexString(InvokerInfo.aes_iv));
        // `http` blocks until the register response arrives. By this point the stub server has
        // handled the registration, so the code for this phone can be read.
        code.put("ct", AES.encrypt(InvokerInfo.aes_key, stubserver.StubServer.lastCode(phone), InvokerInfo.aes_iv.getBytes()));
        code.put("iv", AES.stringToHexString(InvokerInfo.aes_iv));
        key.put("userName", name);
        key.put("password", pwd.toJSONString());
        key.put("code", code.toJSONString()); // the texted code
        key.put("registerType", "0");
        // The whole key object, as hex text, becomes part of the URL path. The body is null, so
        // `http` sends it as a GET.
        http("enable-user/" + AES.stringToHexString(key.toJSONString()), null);
        return name;
    }

    /**
     * `http` resolves the stub server's address through `start()` on every call. A body makes the
     * call a JSON POST; no body leaves it a GET. The response is closed unread.
     */
    private static void http(String path, String body) throws Exception {
        Request.Builder r = new Request.Builder().url(stubserver.StubServer.start().address() + path);
        if (body != null) r.post(RequestBody.create(MediaType.parse("application/json"), body));
        new OkHttpClient().newCall(r.build()).execute().close();
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
