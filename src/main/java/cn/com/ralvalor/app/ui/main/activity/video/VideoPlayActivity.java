/*
 * Plays a network video in a SurfaceView through one MediaPlayer, lists other videos in a grid,
 * and opens the shopping cart for the current video. initView calls initData, which reads the
 * intent extras, finds the views, creates the player and registers every listener. When the
 * surface appears, surfaceCreated calls playUrl, which prepares asynchronously. onPrepared then
 * starts playback and starts one background thread that posts the position to the handler each
 * second. The flags isPlay, isPause, isStop, isPlayCom and isFirstLoadVideo are shared by the
 * button clicks, the player callbacks and the lifecycle methods, and together they decide whether
 * a tap pauses, resumes, replays or prepares again. Tapping a grid item fetches that video's
 * address from the server and replaces the current playback.
 */
package cn.com.ralvalor.app.ui.main.activity.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.contant.Constants;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.NetUtil;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.home.bean.VideoPlayBean;
import cn.com.ralvalor.app.ui.home.bean.VideosBean;
import cn.com.ralvalor.app.ui.home.parser.VideoPlayParser;
import cn.com.ralvalor.app.ui.home.parser.VideosParser;
import cn.com.ralvalor.app.ui.main.activity.ShoppingCartActivity;
import cn.com.ralvalor.app.ui.main.adapter.TrainingMeansExplainAdapter;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.MyProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

/**
 * 视频播放
 */
public class VideoPlayActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener {

    /**
     * Message id that hides the control panel. The handler reads what as a playback position in
     * milliseconds for every other message, and a negative id cannot clash with a position.
     */
    private static final int HIDE_CONTROL_LAYOUT = -1;
    /**
     * SurfaceView
     */
    private SurfaceView surfaceView;
    /**
     * Replaced by the holder passed to surfaceCreated. onPrepared and onResume check whether its
     * surface is valid before starting playback.
     */
    private SurfaceHolder mHolder;
    /**
     * 播放器
     */
    private MediaPlayer mediaPlayer;

    /**
     * 控制面板布局
     */
    private LinearLayout pro_ll;

    /**
     * 播放按钮
     */
    private ImageButton playBtn;
    /**
     * 屏幕切换按钮
     */
    private ImageButton screenBtn;
    /**
     * 设置进度条
     */
    private MyProgressBar seekBar;
    /**
     * 加载的圈圈
     */
    private ProgressBar progressBar;
    /**
     * 当前时间
     */
    private TextView currTime;
    /**
     * 总计时间
     */
    private TextView countTime;
    /**
     * 视频名称
     */
    private TextView tv_video_name;
    /**
     * 视频价格
     */
    private TextView tv_video_price;

    /**
     * 视频播放
     */
    private RelativeLayout play_start;
    private RelativeLayout operate_rl;

    /**
     * Back arrow. In full screen it returns to the small layout instead of finishing the activity.
     */
    private ImageView iv_back;

    /**
     * 是否是全屏
     */
    private boolean isFullScreen = false;


    /**
     * 是否正在播放
     */
    private boolean isPlay = false;

    /**
     * 是否位置是stop
     */
    private boolean isStop = false;

    /**
     * 控制面板是否设置了Visible或者Invisible
     */
    private boolean isControl = false;

    /**
     * 是否是主动设置的播放进度
     */
    private boolean isSetProgress = false;
    /**
     * 播放是否完成
     */
    private boolean isPlayCom = true;

    /**
     * 是否首次加载
     */
    private boolean isFirstLoadVideo = true;

    /**
     * Read by the seek bar thread on every loop pass and written by onDestroy on the main thread.
     * Volatile makes sure the thread sees the write and leaves its loop.
     */
    private volatile boolean isOnDestroy = false;

    /**
     * Set in onPause. While it is true, the seek thread stops posting, onPrepared leaves the
     * player paused or stopped, and onSeekComplete resets the player. onResume and surfaceCreated
     * clear it.
     */
    private boolean isPause = false;

    /**
     * Set by onError. Because onError returns false, the player calls onCompletion next, which
     * uses this flag to skip marking the video as finished and then clears it.
     */
    private boolean isError = false;

    /**
     * 播放索引，用于暂停或者锁屏
     */
    private int playIndex = 0;

    /**
     * Touch-down point, set on ACTION_DOWN. The brightness drag also moves dY forward on each move
     * event.
     */
    private float dY = 0;
    private float dX = 0;

    /**
     * Position of the latest ACTION_MOVE event in full screen.
     */
    private float uY = 0;
    private float uX = 0;

    private int savedLightMode;

    /**
     * System brightness on the 0–255 scale, read once. It seeds brightness and is otherwise only
     * logged.
     */
    private int currLight;
    /**
     * Grid of other videos, filled by getVideos. It is hidden in full screen and shown again in
     * the small layout.
     */
    private PullToRefreshGridView listview;
    /**
     * List from the "bean" extra, handed to the shopping cart. After a grid tap it is cut down to
     * the tapped item.
     */
    List<VideosBean.DataEntity> videoList;
    /**
     * Default address, replaced by the "url" extra whenever the intent has extras and by
     * getVideosToPlay after a grid tap. surfaceCreated plays it when it is not null.
     */
    private String url = "http://devimages.apple.com/iphone/samples/bipbop/bipbopall.m3u8";
    private AudioManager audioManager;

    /**
     * Seek bar updater. It is created on the first onPrepared, and the null check there keeps it
     * to one thread.
     */
    private Thread thread;
    private Button shopping_car;
    private String name;
    private double price;
    /**
     * Read from the extras; 0 when the extra is absent. A value of 2 hides the price and the cart
     * button, shows the name without the trial suffix and requests video type "0". Any other value
     * shows the trial suffix and the price and requests type "1".
     */
    private int from;
    TrainingMeansExplainAdapter adapter;

    /**
     * Window brightness as a fraction from 0 to 1, seeded with currLight / 255 (for example, 204
     * gives 0.8). setLight adds to it on every drag step.
     */
    float brightness;

    /**
     * Set by a grid tap. The shopping cart click then replaces videoList's contents with the item
     * at pos.
     */
    boolean isClick;
    int pos;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_videoplay);
        setTranslucentStatus(R.color.transparent);
        setStatusBarTextColor(this, 1);
    }

    /**
     * initData must run first, because it looks up listview and the text views used below. With
     * price 12.5 the price label reads "￥12.50元".
     */
    @Override
    public void initView() {
        initData();
        adapter = new TrainingMeansExplainAdapter(this);
        listview.setAdapter(adapter);

        if (from==2){
            tv_video_name.setText(name);
            tv_video_price.setVisibility(View.GONE);
            getVideos("0");
        }else {
            tv_video_name.setText(name+"(试看45秒)");
            tv_video_price.setText("￥"+new DecimalFormat("#0.00").format(price)+"元");
            getVideos("1");
        }
        listview.setPullToRefreshOverScrollEnabled(true);
        // A tap records the item for the cart button and asks the server for that item's playback
        // address.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isClick=true;
                pos=position;
                getVideosToPlay(adapter.getItem(position));
            }
        });


    }

    /**
     * Connectivity changes are ignored here. The play buttons and surfaceCreated check the network
     * themselves through NetUtil.
     */
    @Override
    public void onNetChanged(boolean isConnect, boolean isMobileConnected) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // In full screen the back arrow only leaves full screen, so the first tap never
                // closes the screen.
                if (isFullScreen) {
                    smallScreen();
                    isFullScreen = false;
                } else {
                    finish();
                }
                break;
            case R.id.playBtn:

                // Taps are ignored until the first onPrepared clears isFirstLoadVideo, because the
                // player has no prepared source before then.
                if (!isFirstLoadVideo) {
                    if (!NetUtil.isNetDeviceAvailable(this)) {
                        showToast("当前无网络连接，请连接网络");
                        return;
                    }

                    // A visible spinner means a prepare is running, and calling start or pause on
                    // the player during that time is ignored here.
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        return;
                    }

                    // Setting isControl to false first makes refreshControlLayout show the panel
                    // and restart its 5-second hide timer, instead of toggling it off. The other
                    // handlers use the same pair of steps.
                    isControl = false;
                    refreshControlLayout();

                    if (mediaPlayer.isPlaying()) {
                        playBtn.setBackgroundResource(R.mipmap.play);
                        mediaPlayer.pause();
                        isPlay = false;
                        play_start.setBackgroundResource(R.mipmap.play);
                        return;
                    }

                    // After the video has finished, seekTo(0) replays it. onSeekComplete then
                    // calls start, because isPlay has just been set to true.
                    if (isPlayCom) {
                        playBtn.setBackgroundResource(R.mipmap.pause);
                        LogUtil.log("重新播放");
                        isPlay = true;
                        isPlayCom = false;
                        mediaPlayer.seekTo(0);
                        play_start.setBackgroundResource(R.mipmap.pause);
                        return;
                    }

                    // The player was stopped or reset while the screen was paused, so it needs a
                    // new prepare. The spinner stays visible until onPrepared hides it.
                    if (isStop) {
                        isStop = false;
                        progressBar.setVisibility(View.VISIBLE);
                        playBtn.setBackgroundResource(R.mipmap.pause);
                        if (StringUtil.isNotNull(url)){
                            playUrl(url);
                        }
                        play_start.setBackgroundResource(R.mipmap.pause);
                        return;
                    }

                    // The remaining case is a prepared player that is paused, so it simply
                    // resumes.
                    playBtn.setBackgroundResource(R.mipmap.pause);
                    play_start.setBackgroundResource(R.mipmap.pause);
                    mediaPlayer.start();
                    isPlay = true;
                }
                break;
            // Runs the same steps as the playBtn case, so a change to one needs the same change in
            // the other.
            case R.id.play_start:
                if (!isFirstLoadVideo) {
                    if (!NetUtil.isNetDeviceAvailable(this)) {
                        showToast("当前无网络连接，请连接网络");
                        return;
                    }

                    if (progressBar.getVisibility() == View.VISIBLE) {
                        return;
                    }

                    isControl = false;
                    refreshControlLayout();

                    if (mediaPlayer.isPlaying()) {
                        playBtn.setBackgroundResource(R.mipmap.play);
                        mediaPlayer.pause();
                        isPlay = false;
                        play_start.setBackgroundResource(R.mipmap.play);
                        return;
                    }

                    if (isPlayCom) {
                        playBtn.setBackgroundResource(R.mipmap.pause);
                        LogUtil.log("重新播放");
                        isPlay = true;
                        isPlayCom = false;
                        mediaPlayer.seekTo(0);
                        play_start.setBackgroundResource(R.mipmap.pause);
                        return;
                    }

                    if (isStop) {
                        isStop = false;
                        progressBar.setVisibility(View.VISIBLE);
                        playBtn.setBackgroundResource(R.mipmap.pause);
                        if (StringUtil.isNotNull(url)){
                            playUrl(url);
                        }
                        play_start.setBackgroundResource(R.mipmap.pause);
                        return;
                    }

                    playBtn.setBackgroundResource(R.mipmap.pause);
                    play_start.setBackgroundResource(R.mipmap.pause);
                    mediaPlayer.start();
                    isPlay = true;
                }
                break;
            case R.id.screenBtn:
                isControl = false;
                refreshControlLayout();
                // Only the layout and orientation change here. isFullScreen itself is updated in
                // onConfigurationChanged, based on the new orientation.
                if (isFullScreen) {
                    smallScreen();
                    listview.setVisibility(View.VISIBLE);
                    screenBtn.setBackgroundResource(R.mipmap.large_screen);
                } else {
                    fullScreen();
                    listview.setVisibility(View.GONE);
                    screenBtn.setBackgroundResource(R.mipmap.small_screen);

                }
                break;
            case R.id.shopping_car:
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoBean", (Serializable) videoList);
                if (isClick){//点击了列表的 item
                    videoList.clear();
                    videoList.add(adapter.getItem(pos));
                }
                UIManager.turnToAct(this, ShoppingCartActivity.class, bundle);
                break;
        }
    }

    /**
     * getString returns null for a missing url or name, and getInt and getDouble return 0. The
     * player must exist before setListener registers its callbacks, and mHolder must be set before
     * initSurface adds the callback.
     */
    private void initData() {

        if (getIntent().getExtras() != null) {
            // Unchecked cast of the Serializable extra. A different type in the "bean" extra would
            // fail here with a ClassCastException.
            videoList = (List<VideosBean.DataEntity>)getIntent().getExtras().getSerializable("bean");
            url = getIntent().getExtras().getString("url");
            from = getIntent().getExtras().getInt("from");
            name = getIntent().getExtras().getString("name");
            price = getIntent().getExtras().getDouble("price");
        }
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        playBtn = (ImageButton) findViewById(R.id.playBtn);
        screenBtn = (ImageButton) findViewById(R.id.screenBtn);
        seekBar = (MyProgressBar) findViewById(R.id.seekBar);
        seekBar.setEnabled(true);
        progressBar = (ProgressBar) findViewById(R.id.load_bar);
        currTime = (TextView) findViewById(R.id.curr_time);
        countTime = (TextView) findViewById(R.id.count_time);
        tv_video_name = (TextView) findViewById(R.id.tv_video_name);
        tv_video_price = (TextView) findViewById(R.id.tv_video_price);
        play_start = (RelativeLayout) findViewById(R.id.play_start);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        listview = (PullToRefreshGridView) findViewById(R.id.listview);
        shopping_car = (Button) findViewById(R.id.shopping_car);

        operate_rl = (RelativeLayout) findViewById(R.id.operate_rl);
        pro_ll = (LinearLayout) findViewById(R.id.pro_ll);

        mHolder = surfaceView.getHolder();
        mediaPlayer = new MediaPlayer();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Keeps the screen on for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setListener();
        initSurface();
        initScreenLight();
        refreshControlLayout();
        initVideoSize();
        if (from==2){
            shopping_car.setVisibility(View.GONE);
        }
    }


    /**
     * savedLightMode holds the previous brightness mode, which onPause restores. The system mode is
     * switched to manual (again in onResume). The catch covers only the first getInt, since the
     * brightness read falls back to 255.
     */
    private void initScreenLight() {
        try {
            savedLightMode = Settings.System
                    .getInt(getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS_MODE);
            //切换为手动调节亮度模式
            setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

            //获取屏幕亮度,取值区间[0,255]，默认为255
            currLight = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 255);

            brightness = currLight / 255f;

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置系统亮度模式; 没有修改系统设置的权限时不改
     */
    private void setBrightnessMode(int mode) {
        try {
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the control panel. Showing it drops any pending hide message and posts a new one
     * 5000 ms later. When that message arrives, handleMessage calls this method again and, since
     * isControl is true, hides the panel. So only the latest show counts toward the timer.
     */
    private void refreshControlLayout() {
        if (isControl) {
            pro_ll.setVisibility(View.INVISIBLE);
            isControl = false;
        } else {
            pro_ll.setVisibility(View.VISIBLE);
            isControl = true;
            handler.removeMessages(HIDE_CONTROL_LAYOUT);
            handler.sendEmptyMessageDelayed(HIDE_CONTROL_LAYOUT, 5000);
        }
    }

    /**
     * 设置监听
     */
    private void setListener() {
        playBtn.setOnClickListener(this);
        screenBtn.setOnClickListener(this);
        play_start.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        shopping_car.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);

        // Returns true for every event. A view must consume ACTION_DOWN to receive the ACTION_MOVE
        // events that follow it.
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = event.getX();
                        dY = event.getY();
                        // A plain tap on the video toggles the control panel.
                        refreshControlLayout();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isFullScreen) {
                            uY = event.getY();
                            uX = event.getX();
                            // Only in full screen. A drag on the right half changes the volume and
                            // a drag on the left half changes the brightness. Sideways drift of
                            // more than 20 px cancels either gesture. dX is set only on ACTION_DOWN,
                            // so every move event measures from the touch-down point; the brightness
                            // drag moves dY along, so each move adds only its own distance.
                            if (dX > getWidth() / 2 && Math.abs(uX - dX) <= 20) {
                                // dY is not moved for volume, so once the finger is more than 25
                                // px from the touch-down point, each further move event raises or
                                // lowers the volume by one step. For example, a long upward drag
                                // produces many steps.
                                if (Math.abs(uY - dY) > 25) {
                                    setVolume(uY - dY);
                                }
                            } else if (dX <= getWidth() / 2 && Math.abs(uX - dX) <= 20) {
                                LogUtil.log("dy:" + dY + ",uy:" + uY + ",dy-uy:" + (dY - uY));
                                // dY − uY is positive when the finger moves up, so an upward drag
                                // makes the screen brighter.
                                setLight(dY - uY);
                                dY = uY;
                            }
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });


    }

    /**
     * Only the sign matters. A negative value (finger moved up) raises the music stream by one
     * step, a positive value lowers it, and zero does nothing. FLAG_SHOW_UI shows the system
     * volume panel.
     */
    private void setVolume(float vol) {
        if (vol < 0)
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        else if (vol > 0)
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * Scales the drag by the screen width. On a screen 1080 px wide, a 108 px upward drag adds
     * 0.1. The result is clamped to the range 0.004–1, and only this window's brightness changes,
     * not the system setting.
     */
    private void setLight(float vol) {
        Window mWindow = getWindow();

        //获取window的属性
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        //得到一个修改的亮度
        brightness += vol / getWidth();
        if (brightness > 1) {
            brightness = 1;
        } else if (brightness <= 0) {
            brightness = 0.004f;
        }
        LogUtil.log("savedLightMode:" + savedLightMode + ",currLight:" + currLight + ",light:" + brightness);
        mParams.screenBrightness = brightness;
        mWindow.setAttributes(mParams);

    }

    /**
     * 注册SurfaceHolder回调
     */
    private void initSurface() {
        // The callback makes surfaceCreated and surfaceDestroyed run on this activity, which is
        // where playback starts and the position is saved.
        mHolder.addCallback(this);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * 播放URI
     *
     */
    private void playUrl(String url) {
        // reset returns the player to its idle state, so a new source can be set whatever state it
        // was in. prepareAsync returns at once, and playback continues in onPrepared or onError.
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDisplay(surfaceView.getHolder());
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 按16:9设置视频区域高度
     */
    private void initVideoSize() {
        // Integer division rounds the height down. A width of 1080 gives 1080 / 16 = 67, then 67 ×
        // 9 = 603 px rather than 607.5.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = getWidth() / 16 * 9;
        surfaceView.setLayoutParams(params);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        if (isPause){
            isPause=false;
        }

        if (!NetUtil.isNetDeviceAvailable(this)) {
            return;
        }

        if (url != null) {
            playUrl(url);
        } else {
            mediaPlayer.setDisplay(holder);
            if (isPlay && !isStop) {
                LogUtil.log("继续播放");
                // Waits 1000 ms before resuming, and skips the resume if onPause has run in the
                // meantime.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (!isPause) {
                            mediaPlayer.start();
                        }
                    }
                }, 1000);

            } else if (!isStop) {
                LogUtil.log("暂停播放");
                // isPlay is false here because the user had paused, so the player is started and
                // paused at once and ends up paused.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPause) {
                            mediaPlayer.start();
                            mediaPlayer.pause();
                        }
                    }
                }, 1000);

            } else {
                LogUtil.log("重新播放");
                isStop = false;
                if (StringUtil.isNotNull(url)){
                    playUrl(url);
                }
            }
        }



    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtil.log("surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.log("surfaceDestroyed");
        // Saves the position so that the prepare started by the next surfaceCreated can seek back
        // to it in onPrepared.
        playIndex = mediaPlayer.getCurrentPosition();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape switches to full screen and hides the grid and the cart. Portrait restores
        // both, except that the cart stays hidden when from is 2.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            LogUtil.log("当前屏幕为横屏");
            fullScreen();
            isFullScreen = true;
            listview.setVisibility(View.GONE);
            shopping_car.setVisibility(View.GONE);
            screenBtn.setBackgroundResource(R.mipmap.small_screen);
        } else {
            LogUtil.log("当前屏幕为竖屏");
            smallScreen();
            isFullScreen = false;
            listview.setVisibility(View.VISIBLE);
            if (from != 2) {
                shopping_car.setVisibility(View.VISIBLE);
            }
            screenBtn.setBackgroundResource(R.mipmap.large_screen);
        }
        super.onConfigurationChanged(newConfig);
    }

    private void fullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Forces landscape for now. The delayed task then hands orientation back to the sensor, so
        // rotating the device works again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //延迟3秒监听屏幕方向变换
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }, 3000);
        showFullSurface();
    }

    private void smallScreen() {
        // setFlags keeps only the bits inside the mask, so this call clears FLAG_FULLSCREEN, and
        // FLAG_FORCE_NOT_FULLSCREEN, which lies outside the mask, is not set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }, 3000);

        showSmallSurface();

    }

    private void showFullSurface() {
        // Drops the fixed 16:9 height, so the surface takes its height from its content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        surfaceView.setLayoutParams(params);
    }

    private void showSmallSurface() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same 16:9 height as initVideoSize, computed from the current width.
        params.height = getWidth() / 16 * 9;
        surfaceView.setLayoutParams(params);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        currTime.setText(formatTime((long) seekBar.getProgress()));
        if (isSetProgress) {
            isControl = false;
            refreshControlLayout();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        currTime.setText(formatTime((long) seekBar.getProgress()));
        // Marks the change as user-made, so onProgressChanged keeps the panel visible while the
        // finger moves.
        isSetProgress = true;
        isControl = false;
        refreshControlLayout();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isFirstLoadVideo) {
            return;
        }
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }

        isSetProgress = false;
        isControl = false;
        refreshControlLayout();

        mediaPlayer.seekTo(seekBar.getProgress());
        currTime.setText(formatTime((long) seekBar.getProgress()));
    }

    /**
     * Returns the current display width in pixels, which follows the orientation. It drives the
     * 16:9 height, the left/right split of gestures and the brightness scale.
     */
    public int getWidth() {
        WindowManager windowManager = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Created while the activity is being built on the main thread, so handleMessage runs on the
     * UI thread even for messages sent by the seek bar thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == HIDE_CONTROL_LAYOUT) {
                refreshControlLayout();
            } else {
                // what carries the position in milliseconds. The seek bar uses the same scale,
                // because onPrepared sets its maximum to the duration.
                currTime.setText(formatTime(msg.what));
                seekBar.setProgress(msg.what);
            }
        }
    };

    private void updateSeekBar() {
        // While isPlay is true and isPause is false, posts getCurrentPosition once per second. The
        // loop ends only when isOnDestroy becomes true.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if (isOnDestroy) {
                        break;
                    }
                    if (isPlay && !isPause) {
                        try {
                            LogUtil.log("while");
                            Message message = new Message();
                            message.what = mediaPlayer.getCurrentPosition();
                            handler.sendMessage(message);
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        thread.start();
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtil.log("播放完成");
        playBtn.setBackgroundResource(R.mipmap.play);
        isPlay = false;

        if (!isError) {
            isPlayCom = true;
        } else {
            isError = false;
        }

        if (!isPause){
            Message message = new Message();
            message.what = mediaPlayer.getDuration();
            handler.sendMessage(message);

        }

        isControl = false;
        refreshControlLayout();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.log("播放出错:" + what + ",extra:" + extra);
        isPlay = false;
        isError = true;
        return false;
    }

    /**
     * The pattern treats the value as epoch milliseconds in UTC, and minutes wrap at 60. 125000 ms
     * shows "02:05", while 3725000 ms (62:05) shows "02:05" as well.
     */
    private String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(time);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        LogUtil.log("onBufferingUpdate,percent:" + percent);

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        seekBar.setMax(mediaPlayer.getDuration());
        playBtn.setBackgroundResource(R.mipmap.pause);
        countTime.setText(formatTime(mediaPlayer.getDuration()));
        progressBar.setVisibility(View.INVISIBLE);

        if (isPause && surfaceView.getHolder().getSurface().isValid()) {
            mediaPlayer.start();
            mediaPlayer.pause();
        } else if (isPause && !mHolder.getSurface().isValid()) {
            mediaPlayer.stop();
            isStop = true;
        } else if (playIndex > 0 && playIndex < mediaPlayer.getDuration()) {
            mediaPlayer.start();
            mediaPlayer.seekTo(playIndex);
            playIndex = 0;
        } else {
            mediaPlayer.start();
        }

        // Set even in the paused branches, so onResume will start the player once the screen
        // returns.
        isPlay = true;
        // A newly prepared video has not played to its end, so a pause is followed by a resume.
        isPlayCom = false;

        // The first prepare unlocks the play buttons and seeking.
        if (isFirstLoadVideo) {
            isFirstLoadVideo = false;
        }

        if (thread == null) {
            updateSeekBar();
        }

    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        LogUtil.log("onSeekComplete");

        if (isPause) {
            mp.reset();
            isPlay = false;
            isStop = true;
        } else {
            if (!isPlay) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown;
        if (isFullScreen) {
            smallScreen();
            onKeyDown = false;
        } else {
            onKeyDown = super.onKeyDown(keyCode, event);
        }

        return onKeyDown;
    }

    @Override
    protected void onPause() {
        LogUtil.log("onPause");
        isPause = true;

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        //恢复系统原来的亮度模式
        setBrightnessMode(savedLightMode);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

        if (isPause && isPlay && mHolder.getSurface().isValid()) {
            isPause = false;
            mediaPlayer.start();
            LogUtil.log("onResume");
        }
    }

    @Override
    protected void onDestroy() {
        isOnDestroy = true;

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            isPlay = false;
        }

        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * videoType is "0" or "1", chosen in initView from the from value. The loading dialog is
     * dismissed in the success callback, where the list replaces the grid's items.
     */
    private void getVideos(String videoType){
        showProgressDialog();
        Request request = RequestMaker.getInstance().getVideosRequest(videoType);
        getNetWorkDate(request,new VideosParser(),new OnCompleteListener<VideosBean>(this){
            @Override
            public void onSuccessed(VideosBean result, String resultString) {
                dismissProgressDialog();
                LogUtil.log("大小:"+result.getData().size());
                adapter.setItemList(result.getData());
            }
        });

    }

    /**
     * The id is sent as text together with the stored session id. On success, the label shows the
     * item's discount price without the ￥ sign: for example, 9.9 shows "9.90元".
     */
    private void getVideosToPlay(VideosBean.DataEntity bean){
        String videoId=bean.getId()+"";
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        Request request = RequestMaker.getInstance().getVideosPlayRequest(sessionId,videoId);
        showProgressDialog();
        getNetWorkDate(request,new VideoPlayParser(),new OnCompleteListener<VideoPlayBean>(this){
            @Override
            public void onSuccessed(VideoPlayBean result, String resultString) {
                dismissProgressDialog();
                // Only the first file of the first url entry is played, and kept in url for a
                // return to the screen. An error reply or an empty url or file list shows a toast
                // and playback does not change.
                if (result.errorCode == Constants.ERROR_CODE_OK && result.getData().getVideoUrl().size()!=0
                        && result.getData().getVideoUrl().get(0).getFiles().size()!=0){
                    url = result.getData().getVideoUrl().get(0).getFiles().get(0).getSrc();
                    playUrl(url);
                    if (from==2){
                        tv_video_name.setText(bean.getName());
                    }else {
                        tv_video_name.setText(bean.getName()+"(试看45秒)");
                    }

                    tv_video_price.setText(new DecimalFormat("#0.00").format(bean.getDiscountPrice())+"元");
                }else {
                    showToast("服务器异常");
                }

            }
        });
    }
}
