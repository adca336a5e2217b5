package com.lorlaro.healtht.modules.personal.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;


import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.modules.login.vo.LoginResponse;
import com.lorlaro.healtht.utils.JsonUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test support for the personal, settings, post and activity screens: the kept login and the wait for callbacks. */
public final class TeacherLogin {

    private TeacherLogin() {
    }

    /** Keeps the stand-in's teacher01 login the way the login screen does. */
    public static void keep() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/api2/mobileTeacherLogin.json")), StandardCharsets.UTF_8);
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(json, LoginResponse.class));
    }

    /**
     * Lets ButterKnife's @OnClick handlers take clicks again: a click turns them off until a posted
     * message turns them on, and that message is dropped when an earlier test ends with it queued.
     */
    public static void enableClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Grants what the screens ask for (camera, files, location, microphone). */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO);
    }

    /** Lets the main looper run (and its clock move) until the condition holds, for up to ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
