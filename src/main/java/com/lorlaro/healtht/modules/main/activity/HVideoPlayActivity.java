/*
 * Plays one plan video full screen and reports to the server when it has been watched to the end.
 * The launching intent carries a bundle with the record, disease and plan ids and a
 * VediosListBean. initData copies these into the CompleteVideoTaskRequest built in initPresenter,
 * and initView starts playback. The player's completion callback sends the request through
 * CompleteVideoTaskPresenter, and the result comes back in completeVideoTaskCallback. While the
 * activity is resumed, device rotation from ScreenRotateUtils moves the player in and out of
 * fullscreen, and onDestroy restores the player's static orientation settings and releases
 * playback.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.jzvd.JZBottomVisibilityInterface;
import com.lorlaro.healtht.common.views.jzvd.JZVideoPlayer;
import com.lorlaro.healtht.common.views.jzvd.JZVideoPlayerManager;
import com.lorlaro.healtht.common.views.jzvd.JZVideoPlayerStandard;
import com.lorlaro.healtht.common.views.jzvd.ScreenRotateUtils;
import com.lorlaro.healtht.modules.main.bean.VediosListBean;
import com.lorlaro.healtht.modules.main.event.RefreshHomeJizhuEvent;
import com.lorlaro.healtht.modules.main.event.RefreshVideoPlanListEvent;
import com.lorlaro.healtht.modules.main.presenter.CompleteVideoTaskPresenter;
import com.lorlaro.healtht.modules.main.view.CompleteVideoTaskView;
import com.lorlaro.healtht.modules.main.vo.CompleteVideoTaskRequest;
import com.lorlaro.healtht.modules.main.vo.CompleteVideoTaskResponse;
import com.lorlaro.healtht.utils.StringUtils;

public class HVideoPlayActivity extends BaseActivity implements CompleteVideoTaskView , ScreenRotateUtils.OrientationChangeListener{
    @BindView(R.id.jz_video)
    JZVideoPlayerStandard jz_video;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    /**
     * Built in initPresenter and filled in initData. The same instance is sent on completion and
     * read again in completeVideoTaskCallback for plan_vedio_id.
     */
    CompleteVideoTaskRequest  request;
    CompleteVideoTaskPresenter presenter;

    //章节record_id
    int record_id;
    //疾病id
    int disease_id;
    //计划id
    int plan_id;
    /**
     * Video being played. Its is_complete flag decides whether finishing the video is reported,
     * and it is set to 1 after a successful report.
     */
    VediosListBean vediosListBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and flags are applied before super.onCreate because Android rejects
        // requestWindowFeature once content has been set. Immersive mode with hidden navigation
        // keeps the navigation bar out of view until the user swipes from the edge.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        int bits = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        winParams.systemUiVisibility = bits;
        window.setAttributes(winParams);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(this);
        // All four values come from the bundle extra named "bundle". The request must already
        // exist at this point, since it is created in initPresenter.
        record_id = getIntent().getBundleExtra("bundle").getInt("record_id");
        disease_id = getIntent().getBundleExtra("bundle").getInt("disease_id");
        plan_id = getIntent().getBundleExtra("bundle").getInt("plan_id");
        vediosListBean = (VediosListBean) getIntent().getBundleExtra("bundle").getSerializable("vediosListBean");

        //完成观看视频接口
        request.record_id  = record_id;
        request.disease_id = disease_id;
        request.plan_id = plan_id;
        // The bean's string id is parsed to an int by StringUtils before it goes into the request.
        request.plan_vedio_id = StringUtils.parseInt(vediosListBean.id);

    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        jz_video.setVisibilityInterface(new JZBottomVisibilityInterface() {
            @Override
            public void bottonVisibility(int visibility) {
                ll_top.setVisibility(visibility);
            }

            @Override
            public void onAutoCompletion() {
                ll_top.setVisibility(View.VISIBLE);

                //完成观看视频
                if (vediosListBean.is_complete==0){
                    presenter.spineHealthCheckingDiseasePlanVedioComplete(request);
                    sendEvent(new RefreshHomeJizhuEvent());
                }


            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_h_video_play);

    }

    @Override
    public void initPresenter() {
        presenter = new CompleteVideoTaskPresenter(this);
        request = new CompleteVideoTaskRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        jz_video.can_drag = true;
        jz_video.can_change_orientation = false;
        // A fully transparent color hides the player's built-in title, and the name is shown in
        // tv_title instead.
        jz_video.titleTextView.setTextColor(Color.parseColor("#00000000"));
        jz_video.rl_bg.setBackgroundColor(Color.parseColor("#000000"));
        jz_video.thumbImageView.setBackgroundColor(Color.parseColor("#000000"));

        // SAVE_PROGRESS and the orientation values below are static on the player classes, so they
        // affect every player instance. onDestroy resets both orientations to portrait.
        JZVideoPlayerStandard.SAVE_PROGRESS = false;
        jz_video.setIJKVolume(1,1);
        // Playback uses the URL returned by the app's proxy for the video address, not the address
        // itself.
        String proxyUrl = AppContext.getProxy(this).getProxyUrl(vediosListBean.vedio);
        jz_video.setUp(proxyUrl
                , 0
                , vediosListBean.name);
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//横屏
        JZVideoPlayer.NORMAL_ORIENTATION =ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//竖屏
        Glide.with(this)
                .load(vediosListBean.cover)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(jz_video.thumbImageView);


        tv_title.setText(vediosListBean.name==null?"":vediosListBean.name);

        // Clicking the start button from code begins playback as soon as the view is set up.
        jz_video.startButton.performClick();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//竖屏
        JZVideoPlayer.NORMAL_ORIENTATION =ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//竖屏
        JZVideoPlayer.releaseAllVideos();
        // Clearing the listener stops rotation callbacks from reaching this finished activity.
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //注册屏幕方向变化的监听
        ScreenRotateUtils.getInstance(this).start(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        //取消屏幕方向变化的监听
        ScreenRotateUtils.getInstance(this).stop();
        JZVideoPlayer.goOnPlayOnPause();

    }

    @Override
    public void completeVideoTaskCallback(CompleteVideoTaskResponse response) {
        hideProgress();
        // Code 0 counts as success. The bean is then marked complete so later completions are not
        // reported again, and the video plan list receives the ids and the server's completion
        // time. Any other code shows the server's message.
        if (response.code == 0) {
            vediosListBean.is_complete=1;
            sendEvent(new RefreshVideoPlanListEvent(record_id,disease_id,plan_id,request.plan_vedio_id,response.getData().getComplete_time()));
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void completeVideoTaskError() {
        hideProgress();
        showToast(R.string.net_error);
    }

    @Override
    public void orientationChange(int orientation) {

        // Acts only when there is a current player that is playing this video, its currentState is
        // 3 or 5, and its currentScreen is not 3.
        if (JZVideoPlayerManager.getCurrentJzvd() != null
                && JZVideoPlayerManager.getCurrentJzvd().isCurrentPlay()
                && (JZVideoPlayerManager.getCurrentJzvd().currentState == 3
                || JZVideoPlayerManager.getCurrentJzvd().currentState == 5)
                && JZVideoPlayerManager.getCurrentJzvd().currentScreen != 3) {
            // Orientation is in degrees. Values from 45 to 315 inclusive, for example 90 or 270,
            // switch a player whose currentScreen is 0 to fullscreen. Values below 45 or above
            // 315, such as 20 or 330, take a player whose currentScreen is 2 out of fullscreen. A
            // negative value matches neither branch and changes nothing.
            if (orientation >= 45 && orientation <= 315 && JZVideoPlayerManager.getCurrentJzvd().currentScreen == 0) {
                JZVideoPlayerManager.getCurrentJzvd().autoFullscreen(ScreenRotateUtils.orientationDirection);
            } else if ((orientation >= 0 && orientation < 45 || orientation > 315) && JZVideoPlayerManager.getCurrentJzvd().currentScreen == 2) {
                JZVideoPlayerManager.getCurrentJzvd().autoQuitFullscreen();
            }
        }
    }
}
