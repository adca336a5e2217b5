/*
 * Checks where the app goes at start-up. startApp builds the launcher activity and pops the intent
 * it started. skipIntro builds the intro from that intent, taps its skip button and pops the next
 * intent. Each test then asserts which screen that intent names. A kept login and a cached splash
 * ad are both persisted state, and either one changes the route. setUp therefore clears both
 * before every test so that no test inherits them from another. The splash tests write an ad
 * record to preferences and a PNG file under the splash directory, so the splash screen has
 * something to show.
 */
package com.lorlaro.healtht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.modules.guide.widget.GuideActivity;
import com.lorlaro.healtht.modules.login.LoginActivity;
import com.lorlaro.healtht.modules.login.vo.LoginResponse;
import com.lorlaro.healtht.modules.main.bean.SplashAdBean;
import com.lorlaro.healtht.modules.main.widget.MainActivity;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.ValueUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The launcher opens the intro, and skipping the intro leads to the splash ad when one is
 * cached, then to the login screen, or to the main screen when a login is kept. Native graphics,
 * so that the splash screen can decode the cached picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void setUp() {
        // logout runs first, so the no-login case does not pass or fail on a loginSuccess left
        // over from an earlier test.
        AppContext.getInstance().logout();
        // Without this delete, an ad cached by one test would send the next test's intro to the
        // splash screen instead of the login screen.
        ValueUtils.delete("SplashAdBean");
    }

    @Test
    public void withoutAKeptLoginTheIntroLeadsToTheLoginScreen() {
        Intent intro = startApp();
        // The launcher hands the login state to the intro as the "loginSuccess" extra. The default
        // of true makes a missing extra fail the assertion instead of passing by accident.
        assertFalse(intro.getBooleanExtra("loginSuccess", true));

        assertEquals(LoginActivity.class.getName(), skipIntro(intro).getComponent().getClassName());
    }

    @Test
    public void withAKeptLoginTheIntroLeadsToTheMainScreen() throws Exception {
        // The saved login reply is read relative to the working directory of the test run.
        // loginSuccess keeps it, so the launcher sees a logged-in user.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/api2/mobileTeacherLogin.json")), StandardCharsets.UTF_8);
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(json, LoginResponse.class));

        Intent intro = startApp();
        // The default is false here for the same reason, so only an explicit true passes.
        assertTrue(intro.getBooleanExtra("loginSuccess", false));

        assertEquals(MainActivity.class.getName(), skipIntro(intro).getComponent().getClassName());
    }

    @Test
    public void aCachedSplashAdComesBeforeTheLoginScreen() throws Exception {
        SplashAdBean ad = new SplashAdBean();
        ad.id = "5";
        ad.image1 = "http://127.0.0.1:18080/files/splash_sports_day.png";
        ad.url = "";
        ad.show_type = 1;
        ValueUtils.setPrefsJson("SplashAdBean", ad);
        // mkdirs is needed because FileOutputStream cannot create a file in a directory that does
        // not exist yet.
        new File(GJConstant.APP_SPLASH).mkdirs();
        try (FileOutputStream out = new FileOutputStream(GJConstant.APP_SPLASH + "splash_sports_day.png")) {
            // A blank 72×128 ARGB bitmap compressed to PNG gives a decodable file under the name
            // that ends image1. Native graphics mode makes compress write real image bytes.
            Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent splash = skipIntro(startApp());
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // With an ad cached, the login state travels inside a "bundle" extra instead of on the
        // intent itself. No login was kept, so it must be false.
        assertFalse(splash.getBundleExtra("bundle").getBoolean("loginSuccess", true));

        // The splash screen is built from the exact intent the intro started, so it reads the same
        // bundle.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        activity.findViewById(R.id.sp_jump_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSplashStillLeadsOnAfterItsAdWasOpened() throws Exception {
        SplashAdBean ad = new SplashAdBean();
        ad.id = "5";
        ad.image1 = "http://127.0.0.1:18080/files/splash_sports_day.png";
        ad.url = "http://127.0.0.1:18080/files/splash_sports_day.png";
        ad.show_type = 1;
        ValueUtils.setPrefsJson("SplashAdBean", ad);
        new File(GJConstant.APP_SPLASH).mkdirs();
        try (FileOutputStream out = new FileOutputStream(GJConstant.APP_SPLASH + "splash_sports_day.png")) {
            Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The controller is kept so the same splash instance can be driven through pause and
        // resume after the ad page opens.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, skipIntro(startApp())).setup();
        SplashActivity activity = controller.get();
        activity.findViewById(R.id.sp_bg).performClick();
        assertEquals(SplashAdDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // back from the ad page to the splash screen, whose skip button still leads on
        controller.pause().stop().restart().start().resume();
        activity.findViewById(R.id.sp_jump_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the launcher and returns the intent it opened, which must be the intro. */
    private static Intent startApp() {
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        // Pops the first intent the launcher started from Robolectric's queue of started
        // activities.
        Intent intro = shadowOf(start).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), intro.getComponent().getClassName());
        // isFinishing confirms the launcher called finish after starting the intro.
        assertTrue(start.isFinishing());
        return intro;
    }

    /** Opens the intro as the launcher did, taps its skip button and returns the next screen. */
    private static Intent skipIntro(Intent intro) {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intro).setup().get();
        guide.findViewById(R.id.appintro_skip).performClick();
        assertTrue(guide.isFinishing());
        // This is login, main or splash, depending on the kept login and the cached ad.
        return shadowOf(guide).getNextStartedActivity();
    }
}
