package com.lorlaro.healtht.modules.mentalhealth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.login.vo.LoginResponse;
import com.lorlaro.healtht.utils.JsonUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test support for the mental health, AI sport and physical test screens: a BaseActivity that
 * holds one page of the health tab the way the main screen does, the kept login of teacher01,
 * the wait for callbacks and a layout pass for lists.
 */
public class HealthTabHost extends BaseActivity {
    private FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
    }

    @Override
    public void initPresenter() {
    }

    public void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commitNow();
    }

    /** Keeps the stand-in's teacher01 login the way the login screen does. */
    public static void keepLogin() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/api2/mobileTeacherLogin.json")), StandardCharsets.UTF_8);
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(json, LoginResponse.class));
    }

    /** Lets the main looper run until the condition holds, for up to ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lays the list out on a phone-sized area and returns the row at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
