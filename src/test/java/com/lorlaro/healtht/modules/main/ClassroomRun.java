package com.lorlaro.healtht.modules.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.modules.login.vo.LoginResponse;
import com.lorlaro.healtht.utils.JsonUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test support for the classroom and spine screens: the stand-in's answers, the kept login and the wait for callbacks. */
public final class ClassroomRun {

    private ClassroomRun() {
    }

    /** The stand-in's answer for /api2/name, as the app would receive it. */
    public static String answer(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server/api2/" + name + ".json")), StandardCharsets.UTF_8);
    }

    /** Keeps teacher01's login the way the login screen does. */
    public static void keepLogin() throws Exception {
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(answer("mobileTeacherLogin"), LoginResponse.class));
    }

    /** Lets the main looper run (and its clock move) until the condition holds, for up to ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out; the stand-in saw " + server.StandInServer.requests(), condition.getAsBoolean());
    }

    /** Lets a second pass: the app's buttons ignore a tap that comes within a second of the last one. */
    public static void aSecondLater() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Thread.sleep(1100);
    }

    /** The intent as the system hands it to the started screen: its extras are copies, not the sender's objects. */
    public static Intent delivered(Intent sent) {
        Parcel parcel = Parcel.obtain();
        try {
            sent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The row at position once the list has laid it out. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        waitUntil(() -> shown(list, position) != null);
        return shown(list, position);
    }

    /** Lays the list out and returns the row at position, or null while it has none there. */
    public static View shown(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
