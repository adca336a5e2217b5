package com.lorlaro.healtht.modules;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.modules.login.vo.LoginResponse;
import com.lorlaro.healtht.utils.JsonUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test support for the device and push jobs: the kept login and the wait for callbacks. */
public final class DeviceTestSupport {

    private DeviceTestSupport() {
    }

    /** Keeps the stand-in's teacher01 login the way the login screen does. */
    public static void keepLogin() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/api2/mobileTeacherLogin.json")), StandardCharsets.UTF_8);
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(json, LoginResponse.class));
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
