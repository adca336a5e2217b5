/*
 * Plays a full-screen video named by the launching intent, either from a path given as local or
 * from a copy under GJConstant.APP_MUSIC that is downloaded first when missing. initData reads the
 * intent and, once the file permission is granted, picks playLocalVideo or playVideoAndDownLoad.
 * Both end in setVideoPath, whose prepared callback starts playback and sets the seek bar range.
 * uiHandle polls the position every 500 ms while isPauseVideo is false, and delayed messages show
 * or hide the loading circle. isDownLoadSuccess decides whether a tap toggles the controls or
 * leaves the screen, and whether leaving deletes the local file.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.healtht.common.net.download.DownloadPresenterImpl;
import com.lorlaro.healtht.common.permission.PermissionConstants;
import com.lorlaro.healtht.common.permission.PermissionHelper;
import com.lorlaro.healtht.common.permission.inface.PermissionInface;
import com.lorlaro.healtht.common.views.LodingCircleView;
import com.lorlaro.healtht.interfaces.IDownloadPersenter;
import com.lorlaro.healtht.interfaces.IDownloadView;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.io.File;

public class VideoActivity extends BaseActivity implements IDownloadView {
    @BindView(R.id.video_view)
    VideoView video_view;
    @BindView(R.id.rl_reload)
    RelativeLayout rl_reload;
    @BindView(R.id.image_close)
    ImageView image_close;
    @BindView(R.id.image_pause)
    ImageView image_pause;
    @BindView(R.id.image_first)
    ImageView image_first;
    @BindView(R.id.ll_controle)
    LinearLayout ll_controle;
    @BindView(R.id.tv_cur_time)
    TextView tv_cur_time;
    @BindView(R.id.tv_totle_time)
    TextView tv_totle_time;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.loding_view)
    LodingCircleView loding_view;
    @BindView(R.id.fl_pause)
    FrameLayout fl_pause;
    @BindView(R.id.fl_close)
    FrameLayout fl_close;

    private IDownloadPersenter mIDownloadPersenter;
    private String image_url;
    private String url;
    /**
     * True once a playable file has been handed to the video view; while false, a tap on the video
     * exits and onBackPressed removes the local copy.
     */
    private boolean isDownLoadSuccess = false;
    /**
     * Last playback position in ms, read by uiHandle; onPrepared seeks back to it when resuming
     * after a pause.
     */
    private int cur_time = 0;
    /**
     * Duration in ms, used as the seek bar maximum and to fill the bar on completion; it stays 0
     * until the first non-resume prepare.
     */
    private int totle_time ;
    /**
     * Message codes for uiHandle: UPDATE_UI re-posts itself, while the other two are one-shot
     * changes to the loading circle.
     */
    private final int UPDATE_UI = 1;
    private final int LODING_VIEW_SHOW = 2;
    private final int LODING_VIEW_GONE = 3;
    /**
     * Set when playback is paused by the button or by onPause; it stops uiHandle polling and makes
     * onPrepared resume at cur_time instead of starting over.
     */
    private boolean isPauseVideo = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before a content view is added, so both window calls
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        super.initData();
        image_url = getIntent().getStringExtra("image_url");
        url = getIntent().getStringExtra("video_url");
        // Playback starts only in granted; denied does nothing, so the thumbnail stays on screen.
        PermissionHelper.getInstance().hasPermission(PermissionConstants.getFileInfo(), activity, new PermissionInface() {
            @Override
            public void granted() {
                // If isPaused is already set when the grant arrives, nothing is started.
                if (isPaused)
                    return;
                // A non-empty "islocal" extra means video_url is played as given; otherwise it is
                // treated as a remote URL to cache under GJConstant.APP_MUSIC.
                if (StringUtils.isEmpty(getIntent().getStringExtra("islocal"))) {
                    playVideoAndDownLoad();
                } else {
                    playLocalVideo();
                }
            }

            @Override
            public void denied() {

            }
        });
    }


    @Override
    protected void initView() {
        if (StringUtils.isEmpty(image_url)) {
            image_first.setBackgroundResource(R.mipmap.image_video_v);
        } else {
            // The path from CommonUtils.getOSSImagePath(400, 800) is appended to the image URL,
            // and every cached variant is kept on disk.
            Glide.with(this).load(image_url + CommonUtils.getOSSImagePath(400, 800)).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(image_first);
        }
        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                seekbar.setProgress(totle_time);//解决视频播放完进度条不充满的问题
                image_pause.setBackgroundResource(R.mipmap.image_video_play2);
                uiHandle.removeMessages(UPDATE_UI);
            }
        });
        video_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is acted on, and returning false leaves the rest of the gesture
                // to the view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //判断是否正在下载
                    if (isDownLoadSuccess) {
                        if (image_close.getVisibility() == View.VISIBLE) {
                            image_close.setVisibility(View.GONE);
                            ll_controle.setVisibility(View.GONE);
                        } else {
                            image_close.setVisibility(View.VISIBLE);
                            ll_controle.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Until a file is ready, a tap on the video leaves the screen instead of
                        // showing controls.
                        onBackPressed();
                    }
                }
                return false;
            }
        });
        //设置播放监听器
        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // This branch runs when the view prepares again while isPauseVideo is set, as
                // after returning from onPause; playback resumes only after the seek to cur_time
                // completes.
                if (isPauseVideo) {
                    image_pause.setBackgroundResource(R.mipmap.image_video_pause);
                    //恢复视频之前，定位到之前播放的时间点
                    video_view.seekTo(cur_time);
                    //定位完成后继续播放
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            // The flag check keeps later seeks, such as a seek bar drag, from
                            // restarting playback through this listener.
                            if(isPauseVideo){
                                video_view.start();
                                isPauseVideo = false;
                                Log.e("onPrepared-cur_time",""+cur_time);
                                uiHandle.sendEmptyMessage(UPDATE_UI);
                            }
                        }
                    });
                } else {
                    // First prepare: the label, seek bar maximum and polling loop all depend on
                    // this duration.
                    int duration = mp.getDuration();
                    setTime(tv_totle_time, duration);
                    uiHandle.sendEmptyMessage(UPDATE_UI);
                    totle_time = video_view.getDuration();
                    seekbar.setMax(totle_time);//设置进度条的最大进度为视频流的最大播放时长
                    video_view.start();
                    video_view.requestFocus();
                    // 隐藏缩略图
                    image_first.setVisibility(View.GONE);
                }
            }
        });
    }

    // 设置时间显示
    private void setTime(TextView tv, int time) {
        // Example: 3725000 ms gives 3725 s, so hh=1, mm=2, ss=5 and "01:02:05"; 65000 ms has hh=0
        // and gives "01:05".
        int second = time / 1000;
        int hh = second / 3600;
        int mm = second % 3600 / 60;
        int ss = second % 60;
        String str = null;
        if (hh != 0) {
            str = String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            str = String.format("%02d:%02d", mm, ss);
        }
        tv.setText(str);
    }

    @Override
    protected void initEvent() {
        // The reload view is shown only after a failed download; tapping it hides it and retries
        // the same URL.
        rl_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_reload.setVisibility(View.GONE);
                playVideoAndDownLoad();
            }
        });
        //seekbar的数值变换监听器
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //进度改变时更新当前时间显示
                setTime(tv_cur_time, progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // Polling stops during a drag so the handler does not move the thumb back under
                // the user's finger.
                uiHandle.removeMessages(UPDATE_UI);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                uiHandle.sendEmptyMessage(UPDATE_UI);
                int progress = seekBar.getProgress();//拖动滑块后释放时间，获取到滑块的位置
                video_view.seekTo(progress);
            }
        });

        fl_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play state decides the toggle; the pause path matches onPause so a later
                // prepare resumes at cur_time.
                if (video_view.isPlaying()) {
                    isPauseVideo = true;
                    image_pause.setBackgroundResource(R.mipmap.image_video_play2);
                    /**
                     * 停止更新
                     */
                    uiHandle.removeMessages(UPDATE_UI);
                    /**
                     * 暂停播放
                     */
                    video_view.pause();
                } else {
                    isPauseVideo = false;
                    /**
                     * 开始更新
                     **/
                    image_pause.setBackgroundResource(R.mipmap.image_video_pause);
                    // With isPauseVideo cleared, this message restarts the 500 ms polling loop.
                    uiHandle.sendEmptyMessage(UPDATE_UI);
                    video_view.start();
                }
            }
        });

        fl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_video);
    }

    @Override
    public void initPresenter() {
        mIDownloadPersenter = new DownloadPresenterImpl(this);
    }

    @Override
    public void downlaodCallback() {
    }

    /**
     * 本地视频播放
     */
    private void playLocalVideo() {
        isDownLoadSuccess = true;
        image_first.setVisibility(View.GONE);
        video_view.setVideoPath(url);
    }

    private void playVideoAndDownLoad() {
        isDownLoadSuccess = false;
        // Example: ".../v/clip.mp4" yields "clip.mp4", so the cache path is GJConstant.APP_MUSIC +
        // "clip.mp4"; the same derivation is repeated in the progress callback and onBackPressed.
        String filename = url.substring(url.lastIndexOf(File.separator) + 1, url.length());
        final String localPath = GJConstant.APP_MUSIC + filename;
        File file = new File(localPath);
        // An existing file is played without downloading, so a file left at this path is taken as
        // complete.
        if (file.exists()) {
            isDownLoadSuccess = true;
            image_first.setVisibility(View.GONE);
            loding_view.setVisibility(View.GONE);
            video_view.setVideoPath(localPath);
        } else {
            image_first.setVisibility(View.VISIBLE);
            // The loading circle appears only if the download is still running after 500 ms;
            // completion or failure removes this pending message.
            uiHandle.sendEmptyMessageDelayed(LODING_VIEW_SHOW, 500);
            isDownLoadSuccess = false;
            mIDownloadPersenter.download(url, filename, new UIProgressListener() {
                @Override
                public void onFailed(Object tag) {
                    uiHandle.removeMessages(LODING_VIEW_SHOW);
                    // On failure, after 600 ms the handler shows a toast, hides the circle and
                    // shows the reload view.
                    uiHandle.sendEmptyMessageDelayed(LODING_VIEW_GONE, 600);
                }

                @Override
                public void onUIProgress(long numBytes, long totalBytes, boolean isDone, Object tag) {
                    if (isDone) {
                        loding_view.setVisibility(View.GONE);
                        uiHandle.removeMessages(LODING_VIEW_SHOW);
                        // The flag is set before setVideoPath, so taps toggle the controls from
                        // here on and leaving keeps the file.
                        isDownLoadSuccess = true;
                        String filename = url.substring(url.lastIndexOf(File.separator) + 1, url.length());
                        String localPath = GJConstant.APP_MUSIC + filename;
                        video_view.setVideoPath(localPath);
                    } else {
                        // Example: 5000000 of 20000000 bytes gives 0.25 * 100 = 25 percent.
                        int progress = (int) ((numBytes / (float) totalBytes) * 100);
                        loding_view.setProgerss(progress, true);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When playback never became ready, any file of the same name under GJConstant.APP_MUSIC
        // is deleted.
        if (!isDownLoadSuccess) {
            String filename = url.substring(url.lastIndexOf(File.separator) + 1, url.length());
            String localPath = GJConstant.APP_MUSIC + filename;
            File file = new File(localPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same steps as the pause button so the next prepare resumes at cur_time.
        if (video_view.isPlaying()) {
            isPauseVideo = true;
            image_pause.setBackgroundResource(R.mipmap.image_video_play2);
            /**
             * 停止更新
             */
            uiHandle.removeMessages(UPDATE_UI);
            /**
             * 暂停播放
             */
            video_view.pause();
        }
    }



    /**
     * Created on the main thread, so its messages run there and may touch views.
     */
    Handler uiHandle = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //收到消息
            if (msg.what == UPDATE_UI && !isPauseVideo) {
                //获得视频播放的当前进度
                cur_time = video_view.getCurrentPosition();
                seekbar.setProgress(cur_time);
                Log.e("cur_time", "" + cur_time);
                //每500毫秒更新一次数据
                uiHandle.sendEmptyMessageDelayed(UPDATE_UI, 500);
            } else if (msg.what == LODING_VIEW_SHOW) {
                loding_view.setVisibility(View.VISIBLE);
            } else if (msg.what == LODING_VIEW_GONE) {
                showToast("网络异常");
                loding_view.setVisibility(View.GONE);
                rl_reload.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending message so none touches views after destroy, then suspend releases
        // the player.
        uiHandle.removeCallbacksAndMessages(null);
        video_view.suspend();
    }
}
