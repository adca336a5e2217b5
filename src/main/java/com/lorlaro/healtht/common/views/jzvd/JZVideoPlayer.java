/*
 * Plays one video address at a time with the platform MediaPlayer onto a TextureView, and moves
 * through the state constants as the user taps or as the player prepares, completes or fails.
 * setUp stores the address table and options. startVideo makes this player the one recorded in
 * JZVideoPlayerManager, releasing any other first, and adds a TextureView; a MediaPlayer is
 * created and prepared asynchronously only once that view's surface is ready. Every state change
 * goes through setState, which starts or stops a 300 ms progress loop on the main-thread handler
 * and then lets the subclass redraw. Playback positions are kept per address in shared
 * preferences, and fullscreen works by moving this view into the Activity's content layer and
 * back.
 */
package com.lorlaro.healtht.common.views.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorlaro.healtht.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 视频播放器的播放部分: 用 MediaPlayer 播放到 TextureView 上, 同一时间只播放一个 (JZVideoPlayerManager).
 * currentState: 0 未播放, 1 准备中, 2 切换地址准备中, 3 播放中, 5 暂停, 6 播放完成, 7 出错.
 * currentScreen: 0 普通, 2 全屏 (把播放器移到 Activity 的内容层上铺满).
 * 界面 (布局, 控件显示) 由子类提供.
 */
public abstract class JZVideoPlayer extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener {

    protected static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PREPARING = 1;
    protected static final int CURRENT_STATE_PREPARING_CHANGING_URL = 2;
    protected static final int CURRENT_STATE_PLAYING = 3;
    protected static final int CURRENT_STATE_PAUSE = 5;
    protected static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    protected static final int CURRENT_STATE_ERROR = 7;

    protected static final int SCREEN_WINDOW_NORMAL = 0;
    protected static final int SCREEN_WINDOW_FULLSCREEN = 2;

    /**
     * Key under which the single-address setUp stores its address; only the map's values are ever
     * read as addresses, never the keys.
     */
    private static final String URL_KEY_DEFAULT = "URL_KEY_DEFAULT";

    //进入全屏和退出全屏时 Activity 的方向, 对所有播放器有效
    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    //是否记住每个地址的播放位置, 下次从该处接着播放; 对所有播放器有效
    public static boolean SAVE_PROGRESS = true;

    //列表自动静音播放前的媒体音量, 用于 setAudoiVlm 恢复
    private static int savedMusicVolume = -1;

    /**
     * Starts at -1, which matches no state constant, until setUp or a subclass calls setState;
     * onClick treats it like the preparing states and only clears the pause flag.
     */
    public int currentState = -1;
    public int currentScreen = SCREEN_WINDOW_NORMAL;

    public ImageView startButton;
    public SeekBar progressBar;
    public ImageView fullscreenButton;
    public TextView currentTimeTextView;
    public TextView totalTimeTextView;
    public ViewGroup textureViewContainer;
    public ViewGroup topContainer;
    public ViewGroup bottomContainer;

    /**
     * Used only for the music stream volume, fetched through the application context.
     */
    public AudioManager mAudioManager;

    //播放完成时若在全屏, 是否退出全屏
    public boolean need_quit_full_screen = true;

    //dataSourceObjects[0] 为 地址表 (LinkedHashMap), [1] 为是否循环, [2] 为请求头
    protected Object[] dataSourceObjects;
    /**
     * Position in the value order of the address table, not a key; getUrl turns it into an
     * address.
     */
    protected int currentUrlMapIndex = 0;
    /**
     * Extra setUp arguments kept for subclasses; this class only stores them.
     */
    protected Object[] objects;

    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private SurfaceTexture savedSurfaceTexture;
    private Surface surface;
    /**
     * Milliseconds to seek to when the next prepare finishes; onPrepared resets it to 0 after use.
     */
    private long seekToInAdvance = 0;
    //准备中被要求暂停, 准备好后不开始播放
    private boolean pauseAfterPrepared = false;
    /**
     * Kept here so volumes set before a MediaPlayer exists are still applied in
     * prepareMediaPlayer.
     */
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    //全屏前的位置
    private ViewGroup normalParent;
    /**
     * Filled by startWindowFullscreen and read by autoQuitFullscreen; normalParent is null
     * whenever there is no earlier slot to return to.
     */
    private int normalIndex;
    private ViewGroup.LayoutParams normalLayoutParams;

    /**
     * Bound to the main looper, so the progress loop and the subclass's timers run on the UI
     * thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId is called from this constructor, before subclass field initializers run, so
        // it must return a constant. The layout must contain these ids, because startButton,
        // fullscreenButton and progressBar are dereferenced right below.
        View.inflate(context, getLayoutId(), this);
        startButton = findViewById(R.id.jz_start);
        progressBar = findViewById(R.id.jz_progress);
        fullscreenButton = findViewById(R.id.jz_fullscreen);
        currentTimeTextView = findViewById(R.id.jz_current);
        totalTimeTextView = findViewById(R.id.jz_total);
        textureViewContainer = findViewById(R.id.jz_surface_container);
        topContainer = findViewById(R.id.jz_layout_top);
        bottomContainer = findViewById(R.id.jz_layout_bottom);

        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);

        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // savedMusicVolume is static and only overwritten by a positive volume, so a player built
        // while the stream is muted keeps the level remembered earlier, which setAudoiVlm can
        // restore.
        if (volume > 0) {
            savedMusicVolume = volume;
        }
    }

    public abstract int getLayoutId();

    /**
     * 状态或全屏变化后刷新界面
     */
    protected abstract void onStateChanged();

    /**
     * 播放到结尾
     */
    protected void onAutoCompletion() {
    }

    /**
     * Wraps one address in a single-entry table at index 0 with no looping flag or headers, so
     * isLooping is false and getHeaders returns an empty map.
     */
    public void setUp(String url, int screen, Object... objects) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put(URL_KEY_DEFAULT, url);
        setUp(new Object[]{map}, 0, screen, objects);
    }

    /**
     * 同一个播放器正在播放同一地址时不打断
     */
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        // Both sides go through String.valueOf, so two missing addresses compare equal as "null".
        // Example: calling setUp again with the same URL while this player is current keeps
        // playback and ignores the new screen and objects.
        if (isCurrentPlay() && this.dataSourceObjects != null
                && String.valueOf(getUrl(dataSourceObjects, defaultUrlMapIndex)).equals(String.valueOf(getCurrentUrl()))) {
            return;
        }
        // A different address on the current player stops it first; dataSourceObjects is still the
        // old one at that moment, so its position is saved under the old address.
        if (isCurrentPlay()) {
            releaseAllVideos();
        }
        this.dataSourceObjects = dataSourceObjects;
        this.currentUrlMapIndex = defaultUrlMapIndex;
        this.currentScreen = screen;
        this.objects = objects;
        // Resets to NORMAL, so the new address waits for a start tap.
        setState(CURRENT_STATE_NORMAL);
    }

    /**
     * Walks the values in insertion order and stops after index + 1 of them, so index 0 gives the
     * first value. Element 0 must be a LinkedHashMap or the cast throws. Example: values [a, b]
     * with index 5 stops after b because hasNext is false and returns b; an empty map or a
     * negative index returns null.
     */
    private static Object getUrl(Object[] dataSourceObjects, int index) {
        LinkedHashMap<?, ?> map = (LinkedHashMap<?, ?>) dataSourceObjects[0];
        Iterator<?> iterator = map.values().iterator();
        Object url = null;
        for (int i = 0; i <= index && iterator.hasNext(); i++) {
            url = iterator.next();
        }
        return url;
    }

    private Object getCurrentUrl() {
        return dataSourceObjects == null ? null : getUrl(dataSourceObjects, currentUrlMapIndex);
    }

    private boolean isLooping() {
        // Only an actual Boolean.TRUE in slot 1 turns looping on; any other value, or an array
        // shorter than two, means no looping.
        return dataSourceObjects.length > 1 && Boolean.TRUE.equals(dataSourceObjects[1]);
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> getHeaders() {
        // Falls back to a new empty map when slot 2 is absent or not a Map, so setDataSource
        // always gets a non-null header map.
        if (dataSourceObjects.length > 2 && dataSourceObjects[2] instanceof Map) {
            return (Map<String, String>) dataSourceObjects[2];
        }
        return new HashMap<>();
    }

    protected void setState(int state) {
        // Removing before posting keeps a single progress loop even when PLAYING is set twice in a
        // row, and every other state stops the loop. onStateChanged runs last so the subclass sees
        // the new state.
        currentState = state;
        if (state == CURRENT_STATE_PLAYING) {
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);
        } else {
            handler.removeCallbacks(progressRunnable);
        }
        onStateChanged();
    }

    public boolean isCurrentPlay() {
        return JZVideoPlayerManager.getCurrentJzvd() == this;
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            // An unset or empty address makes the start button do nothing in every state.
            if (getCurrentUrl() == null || "".equals(getCurrentUrl())) {
                return;
            }
            switch (currentState) {
                case CURRENT_STATE_NORMAL:
                case CURRENT_STATE_ERROR:
                case CURRENT_STATE_AUTO_COMPLETE:
                    // Each of these goes through startVideo and builds a new MediaPlayer; after a
                    // completion the saved position is 0, so a replay begins at the start.
                    startVideo();
                    break;
                case CURRENT_STATE_PLAYING:
                    mediaPlayer.pause();
                    setState(CURRENT_STATE_PAUSE);
                    break;
                case CURRENT_STATE_PAUSE:
                    mediaPlayer.start();
                    setState(CURRENT_STATE_PLAYING);
                    break;
                default:
                    // 准备中: 取消准备好后暂停的要求
                    pauseAfterPrepared = false;
                    break;
            }
        } else if (v == fullscreenButton) {
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                // A tap toggles fullscreen; entering it uses the static FULLSCREEN_ORIENTATION.
                autoQuitFullscreen();
            } else {
                startWindowFullscreen(FULLSCREEN_ORIENTATION);
            }
        }
    }

    /**
     * 先释放别的播放器, 再从头准备本播放器的当前地址
     */
    public void startVideo() {
        // Releases whichever player is current, this one included, so the old MediaPlayer,
        // surfaces and fullscreen are torn down before a new TextureView is added.
        releaseAllVideos();
        JZVideoPlayerManager.setCurrentJzvd(this);
        pauseAfterPrepared = false;
        if (SAVE_PROGRESS) {
            // Uses this player's current address; the result is 0 when nothing was saved for it.
            seekToInAdvance = getSavedProgress();
        }
        // No MediaPlayer is made here; onSurfaceTextureAvailable creates it once this view's
        // surface exists, so PREPARING can last until the view has been laid out.
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.addView(textureView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setState(CURRENT_STATE_PREPARING);
    }

    /**
     * 换到地址表的第 urlMapIndex 个地址, 准备好后从 seekToInAdvance 毫秒处播放
     */
    public void onStatePreparingChangingUrl(int urlMapIndex, long seekToInAdvance) {
        // The index and the seek target are set first, so both the quick path and startVideo work
        // with the new address.
        currentUrlMapIndex = urlMapIndex;
        this.seekToInAdvance = seekToInAdvance;
        if (mediaPlayer == null || !isCurrentPlay()) {
            // startVideo overwrites seekToInAdvance with the saved progress of the new address, so
            // it is set again afterwards to keep the requested position.
            startVideo();
            this.seekToInAdvance = seekToInAdvance;
            return;
        }
        pauseAfterPrepared = false;
        setState(CURRENT_STATE_PREPARING_CHANGING_URL);
        // reset returns the MediaPlayer to the idle state that setDataSource in prepareMediaPlayer
        // needs; the existing Surface and TextureView are reused.
        mediaPlayer.reset();
        prepareMediaPlayer();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The first texture creates the Surface and the MediaPlayer. savedSurfaceTexture stays set
        // until release, so later calls only reattach the same texture.
        if (savedSurfaceTexture == null) {
            savedSurfaceTexture = surfaceTexture;
            surface = new Surface(surfaceTexture);
            mediaPlayer = new MediaPlayer();
            prepareMediaPlayer();
        } else {
            // 移到全屏或移回时, 接着用原来的画面
            textureView.setSurfaceTexture(savedSurfaceTexture);
        }
    }

    /**
     * Needs a non-null MediaPlayer in the idle state, either new or just reset. The listeners are
     * set before prepareAsync, and they read seekToInAdvance and pauseAfterPrepared as they stand
     * when preparing ends, not when it starts.
     */
    private void prepareMediaPlayer() {
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(getContext(), Uri.parse(String.valueOf(getCurrentUrl())), getHeaders());
            mediaPlayer.setLooping(isLooping());
            mediaPlayer.setVolume(leftVolume, rightVolume);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The seek comes before start, and the target is cleared so a later re-prepare
                    // does not jump back to it; e.g. a saved 90000 ms leads to seekTo(90000) and
                    // then start or pause.
                    if (seekToInAdvance > 0) {
                        mp.seekTo((int) seekToInAdvance);
                        seekToInAdvance = 0;
                    }
                    // goOnPlayOnPause sets this flag while preparing; the player then waits in
                    // PAUSE until a start tap resumes it.
                    if (pauseAfterPrepared) {
                        pauseAfterPrepared = false;
                        setState(CURRENT_STATE_PAUSE);
                    } else {
                        mp.start();
                        setState(CURRENT_STATE_PLAYING);
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (SAVE_PROGRESS) {
                        // Saving 0 makes the next start of this address begin from the top.
                        saveProgress(0);
                    }
                    // Fullscreen is left before setState, so the subclass redraws the completed
                    // state in the normal screen.
                    if (currentScreen == SCREEN_WINDOW_FULLSCREEN && need_quit_full_screen) {
                        autoQuitFullscreen();
                    }
                    setState(CURRENT_STATE_AUTO_COMPLETE);
                    onAutoCompletion();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener. mediaPlayer is null in ERROR, and the next start
                    // tap builds a new one through startVideo.
                    releaseMediaPlayer();
                    setState(CURRENT_STATE_ERROR);
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Catches failures from setDataSource and the other calls above; the result is ERROR
            // with no MediaPlayer.
            e.printStackTrace();
            releaseMediaPlayer();
            setState(CURRENT_STATE_ERROR);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Returns true only when no texture has been kept; otherwise TextureView must not release it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // 画面由播放器自己保留, 释放时再销毁
        return savedSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            // Nulling the field marks that no MediaPlayer exists, which the other methods check
            // before using it.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 停止播放并回到未播放状态: 记下位置, 释放 MediaPlayer 和画面, 退出全屏
     */
    private void release() {
        // The position is read only in PLAYING or PAUSE, where the MediaPlayer has been prepared.
        if (SAVE_PROGRESS && mediaPlayer != null
                && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
            saveProgress(mediaPlayer.getCurrentPosition());
        }
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            // Fullscreen is left before the views are removed, so the player goes back to its
            // original parent.
            autoQuitFullscreen();
        }
        releaseMediaPlayer();
        // With the TextureView removed and the Surface and texture released, the next startVideo
        // has no saved texture and creates a new MediaPlayer.
        textureViewContainer.removeAllViews();
        textureView = null;
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (savedSurfaceTexture != null) {
            savedSurfaceTexture.release();
            savedSurfaceTexture = null;
        }
        setState(CURRENT_STATE_NORMAL);
    }

    /**
     * The manager is cleared before release, so isCurrentPlay is already false for the old player
     * while it tears down and redraws.
     */
    public static void releaseAllVideos() {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        if (current != null) {
            JZVideoPlayerManager.setCurrentJzvd(null);
            current.release();
        }
    }

    /**
     * 页面不可见时暂停当前播放器; 还在准备的, 准备好后停在暂停状态
     */
    public static void goOnPlayOnPause() {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        if (current == null) {
            return;
        }
        // Only PLAYING is paused at once; the preparing states get a flag that onPrepared
        // consumes, and every other state is left as it is.
        if (current.currentState == CURRENT_STATE_PLAYING) {
            current.mediaPlayer.pause();
            current.setState(CURRENT_STATE_PAUSE);
        } else if (current.currentState == CURRENT_STATE_PREPARING
                || current.currentState == CURRENT_STATE_PREPARING_CHANGING_URL) {
            current.pauseAfterPrepared = true;
        }
    }

    /**
     * 两个声道的音量 (0..1), 之后的播放也用它
     */
    public void setIJKVolume(float leftVolume, float rightVolume) {
        // The values are stored even without a MediaPlayer, so prepareMediaPlayer applies them to
        // the next one.
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    /**
     * 列表里自动播放把媒体音量调成了 0, 打开详情播放前恢复到原来的音量
     */
    public void setAudoiVlm() {
        // Acts only when the music stream is at 0 and a positive level was remembered; flags 0
        // shows no volume UI.
        if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0 && savedMusicVolume > 0) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedMusicVolume, 0);
        }
    }

    private SharedPreferences getProgressPreferences() {
        return getContext().getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE);
    }

    private long getSavedProgress() {
        // The key is the "newVersion:" prefix followed by the address string; an address never
        // saved gives 0, so playback starts at the beginning.
        return getProgressPreferences().getLong("newVersion:" + getCurrentUrl(), 0);
    }

    private void saveProgress(long position) {
        // apply writes in the background, so completion and release do not block the UI thread.
        getProgressPreferences().edit().putLong("newVersion:" + getCurrentUrl(), position).apply();
    }

    private long getCurrentPositionWhenPlaying() {
        // Both getters return 0 outside PLAYING and PAUSE, so the progress loop and the seek
        // arithmetic see duration 0 while preparing or stopped.
        return mediaPlayer != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)
                ? mediaPlayer.getCurrentPosition() : 0;
    }

    private long getDuration() {
        return mediaPlayer != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)
                ? mediaPlayer.getDuration() : 0;
    }

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            long position = getCurrentPositionWhenPlaying();
            long duration = getDuration();
            // The duration > 0 check avoids dividing by zero; e.g. 45000 ms of 180000 ms gives
            // 45000*100/180000 = 25. Reposting itself every 300 ms keeps the loop alive until
            // setState or a seek drag removes it.
            onProgress(duration > 0 ? (int) (position * 100 / duration) : 0, position, duration);
            handler.postDelayed(this, 300);
        }
    };

    /**
     * 播放中每 300 毫秒一次; progress 为 0..100
     */
    protected void onProgress(int progress, long position, long duration) {
        // While the user holds the seek bar its thumb is left alone, so the timer does not pull
        // back a drag.
        if (!progressBar.isPressed()) {
            progressBar.setProgress(progress);
        }
        currentTimeTextView.setText(stringForTime(position));
        totalTimeTextView.setText(stringForTime(duration));
    }

    /**
     * 毫秒转成 "mm:ss", 超过一小时为 "h:mm:ss"
     */
    private static String stringForTime(long timeMs) {
        // Example: 3725000 ms is 3725 s, giving hours 1, minutes 2 and seconds 5, so "1:02:05";
        // 65000 ms gives "01:05". Sub-second remainders are dropped.
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Shows the time the drag would seek to, computed as a long; e.g. progress 50 of a
            // 180000 ms video gives 90000 ms, "01:30". With duration 0 it shows "00:00".
            currentTimeTextView.setText(stringForTime(progress * getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the timer so it does not overwrite the time label during the drag, and asks the
        // parent, such as a scrolling list, not to take over the touch.
        handler.removeCallbacks(progressRunnable);
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        getParent().requestDisallowInterceptTouchEvent(false);
        if (mediaPlayer != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
            // Uses the same percent-to-milliseconds mapping as the label; no seek happens while
            // preparing or stopped.
            mediaPlayer.seekTo((int) (seekBar.getProgress() * getDuration() / 100));
        }
        // The timer restarts only when playing; in PAUSE it stays stopped.
        if (currentState == CURRENT_STATE_PLAYING) {
            handler.post(progressRunnable);
        }
    }

    /**
     * Follows the chain of ContextWrapper base contexts until an Activity appears, and returns
     * null when none does, which makes both fullscreen methods skip the Activity work.
     */
    private static Activity scanForActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 按手机转动方向进入全屏: x 大于 0 为正横屏, 小于 0 为反横屏
     */
    public void autoFullscreen(float x) {
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            return;
        }
        // An x of exactly 0 takes the normal landscape branch.
        startWindowFullscreen(x < 0 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 把播放器从原来的位置移到 Activity 内容层上铺满, 并隐藏状态栏, 横过屏幕
     */
    private void startWindowFullscreen(int orientation) {
        // Needs an Activity and a ViewGroup parent; without them nothing changes and currentScreen
        // stays as it was.
        Activity activity = scanForActivity(getContext());
        if (activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The parent, index and layout params are saved before removal so autoQuitFullscreen can
        // put the player back in the same slot.
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalLayoutParams = getLayoutParams();
        normalParent.removeView(this);
        // Added last to the content layer, the player draws over the rest of the page.
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(orientation);
        currentScreen = SCREEN_WINDOW_FULLSCREEN;
        onStateChanged();
    }

    /**
     * 放回全屏前的位置, 屏幕方向改回 NORMAL_ORIENTATION
     */
    public void autoQuitFullscreen() {
        // normalParent is null when fullscreen came only from setUp's screen argument; the player
        // then stays where it is and currentScreen is not reset.
        if (currentScreen != SCREEN_WINDOW_FULLSCREEN || normalParent == null) {
            return;
        }
        Activity activity = scanForActivity(getContext());
        ((ViewGroup) getParent()).removeView(this);
        // Reinserts at the recorded index with the original layout params; clearing normalParent
        // makes a second call return early.
        normalParent.addView(this, normalIndex, normalLayoutParams);
        normalParent = null;
        if (activity != null) {
            // Window flags and orientation are restored only when an Activity is found.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(NORMAL_ORIENTATION);
        }
        currentScreen = SCREEN_WINDOW_NORMAL;
        onStateChanged();
    }
}
