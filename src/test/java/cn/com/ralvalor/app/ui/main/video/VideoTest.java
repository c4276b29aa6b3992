/*
 * Tests the training-means and technique video lists and VideoPlayActivity against a stub server
 * started once per class, with a fresh login before each test. play follows a user's path: open
 * SkillVideoActivity, tap a row, register media info for the row's URL with ShadowMediaPlayer,
 * capture the MediaPlayer the activity creates through the create listener, build the player, then
 * hand it a surface through DeviceHolder. The player and surface fields are shared by play,
 * surface and the test bodies, so surface works only after play has made a DeviceHolder. Server
 * and player work is awaited, and the main looper is idled after clicks and touches.
 */
package cn.com.ralvalor.app.ui.main.video;

import static cn.com.ralvalor.app.TestSupport.await;
import static cn.com.ralvalor.app.TestSupport.awaitToast;
import static cn.com.ralvalor.app.TestSupport.nextActivity;
import static cn.com.ralvalor.app.TestSupport.tap;
import static cn.com.ralvalor.app.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.TestSupport;
import cn.com.ralvalor.app.ui.home.bean.VideosBean;
import cn.com.ralvalor.app.ui.login.activity.UpdateLoginActivity;
import cn.com.ralvalor.app.ui.main.activity.ShoppingCartActivity;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.TrainingMeansExplainActivity;
import cn.com.ralvalor.app.ui.main.activity.video.SkillVideoActivity;
import cn.com.ralvalor.app.ui.main.activity.video.VideoPlayActivity;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** Training-means and technique videos, and the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * The MediaPlayer the activity created, captured by the create listener set in play; null
     * until the player screen is built.
     */
    private MediaPlayer player;
    /**
     * The holder handed to the surface callbacks; play replaces it on each call.
     */
    private DeviceHolder surface;

    /** The player's surface as a device gives it: valid from surfaceCreated to surfaceDestroyed (the host's holder has none). */
    private static final class DeviceHolder extends ShadowSurfaceView.FakeSurfaceHolder {
        /**
         * Set when the window shows the surface and released, but kept, when it hides it;
         * getSurface returns whatever is stored.
         */
        Surface surface;

        @Override
        public Surface getSurface() {
            return surface;
        }
    }

    /** The window shows (true) or hides (false) the player's surface. */
    private void surface(VideoPlayActivity p, boolean created) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) p.findViewById(R.id.surface_view)).getFakeSurfaceHolder();
        // Each show makes a new Surface over a new SurfaceTexture; a hide releases the current
        // one, so a call with false must follow one with true.
        if (created) surface.surface = new Surface(new SurfaceTexture(0));
        else surface.surface.release();
        // The callbacks registered on the SurfaceView's fake holder get DeviceHolder instead, so
        // the player sees a holder whose surface is non-null while shown.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            if (created) callback.surfaceCreated(surface);
            else callback.surfaceDestroyed(surface);
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        // The stub server starts once for the whole class, not per test.
        TestSupport.startServer();
    }

    @Before
    public void session() {
        // Each test begins with a logged-in session.
        logIn();
    }

    /** Logs the seeded student in, so the session exists. */
    public static void logIn() {
        // Types the seeded credentials and taps login; nextActivity(login) then takes the screen
        // login moves on to, so the caller continues only after the login has gone through.
        UpdateLoginActivity login = Robolectric.buildActivity(UpdateLoginActivity.class).setup().get();
        type(login, R.id.login_name, "student01");
        type(login, R.id.login_pwd, "123456");
        tap(login, R.id.login_btn);
        nextActivity(login);
    }

    private static DataSource media(String file) throws Exception {
        // Expected URLs are built as DataSource values on the stub server's media path, so tests
        // compare them by DataSource equality rather than raw strings.
        return DataSource.toDataSource(StubServer.start().address() + "media/" + file);
    }

    private static AdapterView<?> list(Activity a, int id) {
        View v = a.findViewById(id);
        // Plain AdapterViews are used as they are, pull-to-refresh wrappers are unwrapped to their
        // refreshable view, and any other view fails the cast.
        return v instanceof AdapterView ? (AdapterView<?>) v : ((PullToRefreshAdapterViewBase<?>) v).getRefreshableView();
    }

    private static void click(AdapterView<?> list, int position) {
        // Rows arrive from the server asynchronously, so the click waits until the list has more
        // rows than position.
        await(() -> TestSupport.rows(list) > position);
        // Clicks by position with a null view, then idles the main looper so work posted by the
        // click runs before the caller asserts.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the player from a technique video's row; it plays the stream as a device that has the file would. */
    private ActivityController<VideoPlayActivity> play(int row) throws Exception {
        SkillVideoActivity skill = Robolectric.buildActivity(SkillVideoActivity.class).setup().get();
        click(list(skill, R.id.nearly_listview), row);
        Intent intent = nextActivity(skill);
        // Registers a 45000 ms duration for the row's URL before the player exists, so
        // ShadowMediaPlayer can prepare that source; count_time later reads 00:45.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra("url")), new ShadowMediaPlayer.MediaInfo(45000, 0));
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player = p);
        ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        // The surface is shown only after setup, as a device shows the window after the activity
        // starts; play then waits until the captured player reports playing.
        surface = new DeviceHolder();
        surface(c.get(), true);
        await(() -> player.isPlaying());
        return c;
    }

    /** The button asks for landscape, the device then turns. */
    private static void fullScreen(ActivityController<VideoPlayActivity> c) {
        // Asking for landscape does not change the configuration by itself, so a landscape copy of
        // the current configuration is delivered through configurationChange, as the device
        // turning would.
        tap(c.get(), R.id.screenBtn);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, c.get().getRequestedOrientation());
        Configuration land = new Configuration(c.get().getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        c.configurationChange(land);
    }

    @Test
    public void trainingMeansVideoOpensPlayerWithoutPrice() throws Exception {
        TrainingMeansExplainActivity a = Robolectric.buildActivity(TrainingMeansExplainActivity.class).setup().get();
        AdapterView<?> grid = list(a, R.id.gridview);
        click(grid, 0);
        assertEquals("深蹲动作讲解", text(grid.getAdapter().getView(0, null, grid), R.id.video_tv));
        Intent intent = nextActivity(a);
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("from", 0));
        assertEquals(media("v201.mp4"), DataSource.toDataSource(intent.getStringExtra("url")));

        ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoPlayActivity p = c.get();
        assertEquals("深蹲动作讲解", text(p.getWindow().getDecorView(), R.id.tv_video_name));
        // A training-means video shows neither price nor cart.
        assertEquals(View.GONE, p.findViewById(R.id.tv_video_price).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.shopping_car).getVisibility());
        // the side list holds the training-means videos; the 4th has no file yet, so its stream has no URL
        click(list(p, R.id.listview), 3);
        awaitToast("服务器异常");
        // Pausing, stopping and destroying the controller ends the player screen before the test
        // returns.
        c.pause().stop().destroy();
    }

    @Test
    public void techniqueVideoPlaysAPreviewWithPrice() throws Exception {
        ActivityController<VideoPlayActivity> c = play(0);
        View v = c.get().getWindow().getDecorView();
        assertEquals("100米起跑技术分析(试看45秒)", text(v, R.id.tv_video_name));
        assertEquals("￥9.90元", text(v, R.id.tv_video_price));
        assertEquals(View.VISIBLE, v.findViewById(R.id.shopping_car).getVisibility());
        // The total time comes from the 45000 ms duration registered in play.
        assertEquals("00:45", text(v, R.id.count_time));
        assertEquals(media("v211.mp4"), shadowOf(player).getDataSource());
        c.pause().stop().destroy();

        SkillVideoActivity skill = Robolectric.buildActivity(SkillVideoActivity.class).setup().get();
        AdapterView<?> rows = list(skill, R.id.nearly_listview);
        // A fresh list screen waits for all three rows before row 1's name and price are read.
        await(() -> TestSupport.rows(rows) == 3);
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("立定跳远技术分析", text(row, R.id.item_video_name));
        assertEquals("￥12.00元", text(row, R.id.item_video_price));
    }

    @Test
    public void playerSeekSideListCartFullScreenAndNoNetwork() throws Exception {
        ActivityController<VideoPlayActivity> c = play(0);
        VideoPlayActivity p = c.get();
        View v = p.getWindow().getDecorView();
        // a drag of the seek bar ends with onStopTrackingTouch
        SeekBar bar = p.findViewById(R.id.seekBar);
        // The listener methods are called directly around setProgress, as a drag would call them;
        // progress 20000 lands at 00:20 on the label and near 20000 ms in the player.
        p.onStartTrackingTouch(bar);
        bar.setProgress(20000);
        p.onStopTrackingTouch(bar);
        // positions posted by the player's thread before the seek may still arrive first
        await(() -> "00:20".equals(text(v, R.id.curr_time)));
        // Within one second of the sought position.
        assertTrue(Math.abs(player.getCurrentPosition() - 20000) < 1000);

        // The second video's media info is registered before its row is clicked, so the player can
        // prepare it with a 60-second duration.
        ShadowMediaPlayer.addMediaInfo(media("v212.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        click(list(p, R.id.listview), 1);
        await(() -> text(v, R.id.tv_video_name).equals("立定跳远技术分析(试看45秒)") && player.isPlaying());
        assertEquals(media("v212.mp4"), shadowOf(player).getDataSource());
        // to the background and back: the surface goes and comes again, the picked video plays on
        c.pause().stop();
        surface(p, false);
        c.restart().resume();
        surface(p, true);
        await(() -> player.isPlaying());
        assertEquals(media("v212.mp4"), shadowOf(player).getDataSource());

        tap(p, R.id.shopping_car);
        Intent cart = shadowOf(p).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
        // The extra is read as a serializable list; one entry with id 212 is the video now
        // playing.
        List<VideosBean.DataEntity> chosen = (List<VideosBean.DataEntity>) cart.getSerializableExtra("videoBean");
        assertEquals(1, chosen.size());
        assertEquals(212, chosen.get(0).getId());

        fullScreen(c);
        assertEquals(View.GONE, p.findViewById(R.id.listview).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.shopping_car).getVisibility());

        // A null active network makes the device offline; the play button then only toasts and
        // leaves playback running.
        shadowOf((ConnectivityManager) p.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(p, R.id.playBtn);
        assertEquals("当前无网络连接，请连接网络", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isPlaying());
        c.pause().stop().destroy();
    }

    @Test
    public void playerRulesPauseHideControlsAndDrag() throws Exception {
        // the device's settings: automatic brightness at 153 of 255
        ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS, 153);
        ActivityController<VideoPlayActivity> c = play(1);
        VideoPlayActivity p = c.get();
        View controls = p.findViewById(R.id.pro_ll);
        // the button and the centre image toggle play and pause; play goes on where it was paused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(p, R.id.playBtn);
        assertFalse(player.isPlaying());
        tap(p, R.id.play_start);
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() >= 3000);
        // the controls hide 5 s after the last action; a touch on the picture shows them again
        assertEquals(View.VISIBLE, controls.getVisibility());
        // 4900 ms keeps the controls under the 5 s mark; 200 ms more crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(View.VISIBLE, controls.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.INVISIBLE, controls.getVisibility());
        View surface = p.findViewById(R.id.surface_view);
        touch(surface, MotionEvent.ACTION_DOWN, 10, 100);
        assertEquals(View.VISIBLE, controls.getVisibility());

        // in full screen a vertical drag sets the brightness (left half, system mode now manual) or the volume (right half, past 25 px)
        fullScreen(c);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE));
        // w is the screen width; from 153/255 = 0.6, a drag of w/5 down on the left half gives
        // 0.4, so brightness falls by the moved distance over the width.
        int w = p.getResources().getDisplayMetrics().widthPixels;
        touch(surface, MotionEvent.ACTION_DOWN, w / 4, 50);
        touch(surface, MotionEvent.ACTION_MOVE, w / 4, 50 + w / 5);
        assertEquals(0.4f, p.getWindow().getAttributes().screenBrightness, 0.01f);
        // each move adds only its own distance
        touch(surface, MotionEvent.ACTION_MOVE, w / 4, 50 + w / 5 + w / 10);
        assertEquals(0.3f, p.getWindow().getAttributes().screenBrightness, 0.01f);

        AudioManager audio = (AudioManager) p.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 5; a 20 px move up stays under the 25 px threshold, and the next move
        // takes the distance from the down point to 40 px, so volume rises by one.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        touch(surface, MotionEvent.ACTION_DOWN, w * 3 / 4, 200);
        touch(surface, MotionEvent.ACTION_MOVE, w * 3 / 4, 180);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        touch(surface, MotionEvent.ACTION_MOVE, w * 3 / 4, 160);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // the device's automatic mode comes back while the player is away, and goes again on return
        c.pause();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE));
        c.resume();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE));
        // The controller is torn down so the player screen is gone before the next test.
        c.pause().stop().destroy();
    }

    private static void touch(View view, int action, float x, float y) {
        // The event has zero down and event times and no meta state.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        // Goes through the view's own touch dispatch, then the event is recycled and the main
        // looper idled so work posted by the touch runs before the caller asserts.
        view.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
