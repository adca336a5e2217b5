/*
 * Adds the visible controls on top of JZVideoPlayer: cover image, title, replay text, loading
 * spinner and a thin bottom progress line. Each base-class state change lands in onStateChanged,
 * which picks which of these views show and then calls setControlsVisible, the same method that
 * taps on the video toggle. While playing, setControlsVisible posts a 3-second timer that hides
 * the controls again, and every show or hide is reported to an optional
 * JZBottomVisibilityInterface.
 */
package com.lorlaro.healtht.common.views.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlaro.healtht.R;

/**
 * 带界面的视频播放器: 封面, 标题, 中间的播放/暂停按钮, 底部的进度条和全屏按钮, 播放完成时的重播提示.
 * 播放中点击画面显示或隐藏控制条, 显示 3 秒后自动隐藏; 显示和隐藏都告诉 JZBottomVisibilityInterface.
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {

    private static final int DISMISS_CONTROL_TIME = 3000;

    public ImageView thumbImageView;
    public TextView titleTextView;
    public TextView replayTextView;
    public View rl_bg;
    public ProgressBar loadingProgressBar;
    public ProgressBar bottomProgressBar;

    //控制条隐藏时是否在最底部显示一条细进度
    public boolean is_can_show_bottom_progress = false;
    //是否可以拖动进度条
    public boolean can_drag = false;
    //是否显示全屏按钮
    public boolean can_change_orientation = true;

    /**
     * Holds the last value given to setControlsVisible, so a tap on the video can flip it.
     */
    private boolean controlsShown = true;
    /**
     * Optional; while it is null, no one is told about visibility changes or completion.
     */
    private JZBottomVisibilityInterface visibilityInterface;

    public JZVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = findViewById(R.id.jz_thumb);
        titleTextView = findViewById(R.id.jz_title);
        replayTextView = findViewById(R.id.jz_replay_text);
        rl_bg = findViewById(R.id.jz_rl_bg);
        loadingProgressBar = findViewById(R.id.jz_loading);
        bottomProgressBar = findViewById(R.id.jz_bottom_progress);

        textureViewContainer.setOnClickListener(this);
        thumbImageView.setOnClickListener(this);
        // The first setState runs here, after this class's views are found, because onStateChanged
        // uses them; until then currentState is -1.
        setState(CURRENT_STATE_NORMAL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard;
    }

    public void setVisibilityInterface(JZBottomVisibilityInterface visibilityInterface) {
        this.visibilityInterface = visibilityInterface;
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        // The title is set even when the base setUp returned early for the same address.
        if (objects != null && objects.length > 0 && objects[0] != null) {
            titleTextView.setText(String.valueOf(objects[0]));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == textureViewContainer) {
            // Taps on the video toggle controls only in PLAYING or PAUSE; other states keep the
            // layout that onStateChanged chose.
            if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
                setControlsVisible(!controlsShown);
            }
        } else if (v == thumbImageView) {
            if (currentState == CURRENT_STATE_NORMAL) {
                // Goes through the start button's click listener, which is this object, so the tap
                // reaches the base start logic.
                startButton.performClick();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onStateChanged() {
        // These flags are read on every redraw, so changing them takes effect at the next state
        // change.
        progressBar.setEnabled(can_drag);
        fullscreenButton.setVisibility(can_change_orientation ? View.VISIBLE : View.GONE);
        fullscreenButton.setImageResource(currentScreen == SCREEN_WINDOW_FULLSCREEN
                ? android.R.drawable.ic_menu_revert : android.R.drawable.ic_menu_zoom);
        startButton.setImageResource(currentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);

        boolean preparing = currentState == CURRENT_STATE_PREPARING || currentState == CURRENT_STATE_PREPARING_CHANGING_URL;
        loadingProgressBar.setVisibility(preparing ? View.VISIBLE : View.GONE);
        // The cover hides in PLAYING, PAUSE and while changing address, and shows in the other
        // listed states.
        thumbImageView.setVisibility(currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_PREPARING
                || currentState == CURRENT_STATE_AUTO_COMPLETE || currentState == CURRENT_STATE_ERROR ? View.VISIBLE : View.GONE);
        replayTextView.setVisibility(currentState == CURRENT_STATE_AUTO_COMPLETE ? View.VISIBLE : View.GONE);

        switch (currentState) {
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PAUSE:
                setControlsVisible(true);
                break;
            case CURRENT_STATE_PREPARING:
            case CURRENT_STATE_PREPARING_CHANGING_URL:
                setControlsVisible(false);
                break;
            default:
                // 未播放, 完成, 出错: 只显示标题和中间的按钮
                setControlsVisible(true);
                bottomContainer.setVisibility(View.GONE);
                progressBar.setProgress(0);
                bottomProgressBar.setProgress(0);
                break;
        }
    }

    private void setControlsVisible(boolean show) {
        controlsShown = show;
        // Cancelling first keeps at most one dismiss pending.
        handler.removeCallbacks(dismissControlRunnable);
        boolean playingOrPause = currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE;
        int visibility = show ? View.VISIBLE : View.GONE;
        topContainer.setVisibility(visibility);
        // The bottom bar needs both show and PLAYING or PAUSE. The thin bottom progress appears
        // only in the opposite case, with controls hidden while playing or paused, and only when
        // is_can_show_bottom_progress is set.
        bottomContainer.setVisibility(show && playingOrPause ? View.VISIBLE : View.GONE);
        boolean preparing = currentState == CURRENT_STATE_PREPARING || currentState == CURRENT_STATE_PREPARING_CHANGING_URL;
        // The start button is hidden while preparing, so only the spinner shows.
        startButton.setVisibility(show && !preparing ? View.VISIBLE : View.GONE);
        bottomProgressBar.setVisibility(!show && is_can_show_bottom_progress && playingOrPause ? View.VISIBLE : View.GONE);
        if (visibilityInterface != null) {
            // The listener receives the top bar's visibility, VISIBLE or GONE.
            visibilityInterface.bottonVisibility(visibility);
        }
        // Only shown controls in PLAYING start the timer; in PAUSE they stay until tapped.
        if (show && currentState == CURRENT_STATE_PLAYING) {
            handler.postDelayed(dismissControlRunnable, DISMISS_CONTROL_TIME);
        }
    }

    private final Runnable dismissControlRunnable = new Runnable() {
        @Override
        public void run() {
            // The state is checked again because it may have changed in the 3 s since the post.
            if (currentState == CURRENT_STATE_PLAYING) {
                setControlsVisible(false);
            }
        }
    };

    @Override
    protected void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // The thin bar gets the same 0..100 value even while it is hidden, so it is current when
        // it appears.
        bottomProgressBar.setProgress(progress);
    }

    @Override
    protected void onAutoCompletion() {
        // By the time this runs, the base class has already left fullscreen and set AUTO_COMPLETE.
        if (visibilityInterface != null) {
            visibilityInterface.onAutoCompletion();
        }
    }
}
