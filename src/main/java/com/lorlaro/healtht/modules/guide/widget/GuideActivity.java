/*
 * Runs a three-slide intro and, when the user skips, finishes or swipes left past the last slide,
 * picks the next screen. The login flag comes in as an intent extra and is handed to each slide
 * and on to the next screen. loadMainActivity opens SplashActivity only when the cached ad's image
 * file exists locally and, for show types other than 1, the current time lies inside the ad's
 * window. In every other case toNextActivity opens MainActivity or LoginActivity according to the
 * login flag.
 */
package com.lorlaro.healtht.modules.guide.widget;

import android.content.Intent;
import android.os.Bundle;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.SplashActivity;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.views.appintro.AppIntro;
import com.lorlaro.healtht.common.views.appintro.LastPageSwipeLeftCallback;
import com.lorlaro.healtht.modules.login.LoginActivity;
import com.lorlaro.healtht.modules.main.bean.SplashAdBean;
import com.lorlaro.healtht.modules.main.widget.MainActivity;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ValueUtils;

import java.io.File;

public class GuideActivity extends AppIntro implements LastPageSwipeLeftCallback {
    /**
     * Read from the launching intent's loginSuccess extra in init and defaults to false. It
     * chooses MainActivity over LoginActivity and is forwarded to the splash screen.
     */
    boolean loginSuccess = false;
    private SplashAdBean mAdBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Read once here, so a record stored later is not seen by this activity's navigation. A
        // null record leads straight to toNextActivity.
        mAdBean = ValueUtils.get("SplashAdBean",SplashAdBean.class);

        loginSuccess = getIntent().getBooleanExtra("loginSuccess", false);
        addSlide(SampleSlide.newInstance(R.layout.intro, loginSuccess));
        addSlide(SampleSlide.newInstance(R.layout.intro2, loginSuccess));
        addSlide(SampleSlide.newInstance(R.layout.intro3, loginSuccess));

        setLastPageSwipeLeftCallback(this);

    }

    @Override
    protected void initContentView() {

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void onSkipPressed() {
        loadMainActivity();
    }

    @Override
    public void onDonePressed() {
        loadMainActivity();
    }

    private void loadMainActivity() {
        if (mAdBean != null&&!StringUtils.isEmpty(mAdBean.image1)){
            // Only the text after the last slash names the local file. For a/b/c.png the index is
            // 3 and imagename is c.png; with no slash the index is -1 and the whole string is
            // used.
            int lastSlashIndex =  mAdBean.image1.lastIndexOf("/");
            String imagename = mAdBean.image1.substring(lastSlashIndex + 1);
            File imagefile = new File(GJConstant.APP_SPLASH+imagename);

            Bundle bundle = new Bundle();
            bundle.putBoolean("loginSuccess", loginSuccess);
            if (mAdBean.show_type==1){
                if (imagefile.exists()){
                    toActivity(SplashActivity.class,bundle);
                    finish();
                }else {
                    toNextActivity();
                }
            }else {
                // Both bounds are inclusive, and the long literal makes each product long. With
                // start_time 100 and end_time 200, a time of 150000 ms shows the splash and 200001
                // does not.
                long currenttime = System.currentTimeMillis();
                if (imagefile.exists()){
                    // start_time and end_time are in seconds
                    if (currenttime>(mAdBean.end_time*1000L)||currenttime<(mAdBean.start_time*1000L)){
                        toNextActivity();
                    }else {
                        toActivity(SplashActivity.class,bundle);
                        finish();
                    }
                }else {
                    toNextActivity();
                }
            }
        }else {
            toNextActivity();
        }
    }

    /**
     * Finishes this activity in both branches. MainActivity is opened through toActivity,
     * LoginActivity with a plain intent.
     */
    private void toNextActivity(){
        if (loginSuccess){
            toActivity(MainActivity.class);
            finish();
        }else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }




    @Override
    public void onSlideChanged() {
    }

    @Override
    public void onNextPressed() {
    }

    @Override
    public void swipeLeftCallback() {
        loadMainActivity();
    }
}
