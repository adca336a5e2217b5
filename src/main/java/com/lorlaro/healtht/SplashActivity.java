/*
 * Shows a full-screen splash image loaded from a locally stored file for a saved ad, with a
 * five-second countdown on a skip label. When the countdown ends or skip is tapped, it routes to
 * MainActivity if the launch bundle's login flag is true, or to LoginActivity otherwise. Tapping
 * the image opens SplashAdDetailActivity with the ad id, url and login flag instead, or routes
 * straight on when the ad has no url. The timer starts in onStart and is cancelled and nulled by
 * either click or by onDestroy, so it cannot fire after the user has moved on.
 */
package com.lorlaro.healtht;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.modules.login.LoginActivity;
import com.lorlaro.healtht.modules.main.bean.SplashAdBean;
import com.lorlaro.healtht.modules.main.widget.MainActivity;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ValueUtils;

import java.io.File;

public class SplashActivity extends BaseActivity{
    @BindView(R.id.sp_bg)
    ImageView sp_bg;
    @BindView(R.id.sp_jump_btn)
    TextView sp_jump_btn;
    private SplashAdBean mAdBean;
    private boolean mLoginState;
    /**
     * Runs five seconds with one-second ticks. onTick shows whole seconds by integer division, so
     * 3400 ms left is shown as 3.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sp_jump_btn.setText(millisUntilFinished / 1000 + "s跳过");
        }

        @Override
        public void onFinish() {
            sp_jump_btn.setVisibility(View.GONE);
            toMainActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any setContentView, so all window setup runs ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   //全屏、隐藏状态栏
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
        WindowManager.LayoutParams params = window.getAttributes();
        //隐藏虚拟按键（沉浸模式）
        int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        // With IMMERSIVE, the navigation bar stays hidden until the user swipes from the screen
        // edge, rather than returning on the first touch.
        params.systemUiVisibility = flag;
        window.setAttributes(params);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        String spashPath;
        mAdBean = ValueUtils.get("SplashAdBean", SplashAdBean.class);
        // The file name is the part of image1 after its last slash, so "a/b.png" gives "b.png".
        // When there is no slash, lastIndexOf is -1 and the whole string is kept. The image is
        // then read from the APP_SPLASH directory under that name.
        int lastIndexOf = mAdBean.image1.lastIndexOf("/");
        String splashName = mAdBean.image1.substring(lastIndexOf + 1);
        spashPath = GJConstant.APP_SPLASH + splashName;
        sp_bg.setImageURI(Uri.fromFile(new File(spashPath)));
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // This flag selects the route in toMainActivity and is also forwarded to the ad page.
        mLoginState = bundle.getBoolean("loginSuccess");
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check covers a timer already cleared by a click. start() always counts from the
        // full five seconds, so returning to the screen restarts the countdown.
        if (countDownTimer != null){
            countDownTimer.start();
        }
    }

    @Override
    protected void initEvent() {
        sp_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                // With no ad url, the user goes straight on. Otherwise the ad page takes over
                // routing, and this activity is not finished here.
                if (StringUtils.isEmpty(mAdBean.url)){
                    toMainActivity();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("loginSuccess",mLoginState);
                    bundle.putString("id", mAdBean.id);
                    bundle.putString("url", mAdBean.url);
                    toActivity(SplashAdDetailActivity.class,bundle);
                }
            }
        });

        sp_jump_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                toMainActivity();
            }
        });

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_splash);
    }

    /**
     * finish() removes the splash, so Back from the next screen does not return to it.
     */
    private void toMainActivity(){
        if (mLoginState){
            toActivity(MainActivity.class);
        }else {
            toActivity(LoginActivity.class);
        }
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending onFinish from launching a screen after this activity is
        // gone.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
