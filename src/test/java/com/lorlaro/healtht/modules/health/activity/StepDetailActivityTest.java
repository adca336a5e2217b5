package com.lorlaro.healtht.modules.health.activity;

import static com.lorlaro.healtht.modules.main.widget.HomeRun.text;
import static com.lorlaro.healtht.modules.main.widget.HomeRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.modules.StepService;
import com.lorlaro.healtht.modules.main.widget.HomeRun;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import server.StandInServer;

/** The steps the step service counted today against the target, the rank from the stand-in, and a new target. */
@RunWith(RobolectricTestRunner.class)
public class StepDetailActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.clearRequests();
        // The login is restored before the service and screen are built, so both run as a
        // logged-in teacher.
        HomeRun.keepLogin();
        // the phone's step counter reads 1000 when the step service starts and 6230 later on
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(sensorManager);
        // A step counter must be registered with the shadow sensor manager before the service is
        // created, since the service can only listen to a sensor that exists.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        // The service is only created, not started, so it is expected to register its listener
        // from onCreate.
        Robolectric.buildService(StepService.class, new Intent()).create();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{1000f}).build());
        Thread.sleep(5); // the service's rows of the day are ordered by their time
        // Today's steps are the difference between the two readings: 6230 − 1000 = 5230, as
        // checked below.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{6230f}).build());
    }

    @Test
    public void stepsShowAgainstTheTargetAndANewTargetIsSaved() throws Exception {
        StepDetailActivity detail = Robolectric.buildActivity(StepDetailActivity.class).setup().get();
        assertEquals("5230步", text(detail.tv_my_step));
        // Before any target is set, the label shows 8000步.
        assertEquals("8000步", text(detail.tv_target));

        waitUntil(() -> text(detail.tv_rank).equals("第3名"));
        assertEquals("超62%", text(detail.tv_more_user));
        // The detail request sends the locally counted steps up to the server.
        assertEquals("5230", StandInServer.lastRequest("getTeacherSportDataDetails").params.get("steps"));

        // the target opens the setting wheel; 10000 is chosen and saved
        detail.tv_target.performClick();
        Intent settingIntent = shadowOf(detail).getNextStartedActivity();
        StepSettingActivity setting = Robolectric.buildActivity(StepSettingActivity.class, settingIntent).setup().get();
        // Wheel index 9 is the 10000 entry, as the label and the request checked next show.
        setting.wheel_view.setCurrentItem(9);
        setting.findViewById(com.lorlaro.healtht.R.id.tv_confirm).performClick();
        // Both the request and the detail screen's label are waited on: the label updates on the
        // detail screen after the setting screen confirms.
        waitUntil(() -> StandInServer.lastRequest("setTeacherSportTarget") != null && text(detail.tv_target).equals("10000步"));
        assertEquals("10000", StandInServer.lastRequest("setTeacherSportTarget").params.get("target"));
    }

    @Test
    public void aTapOnTheWords30DayStepsOpensThe30DayPage() throws Exception {
        StepDetailActivity detail = Robolectric.buildActivity(StepDetailActivity.class).setup().get();
        // The rank appearing marks the end of the first load, so the frame is laid out before its
        // children's positions are read.
        waitUntil(() -> text(detail.tv_rank).equals("第3名"));

        // a finger on the middle of the words 近30天步数, in the frame that holds them
        ViewGroup frame = (ViewGroup) detail.iv_30_day.getParent();
        // Child 1 of the frame holding the 30-day image is the label, which the assertion on the
        // next line confirms.
        TextView words = (TextView) frame.getChildAt(1);
        assertEquals("近30天步数", text(words));
        // getLeft and getTop are relative to the frame, which is the same coordinate space that
        // frame.dispatchTouchEvent takes, so the touch lands on the middle of the label.
        float x = words.getLeft() + words.getWidth() / 2f;
        float y = words.getTop() + words.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap. It goes to the frame, so
        // whichever child or frame handles the touch decides what opens.
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A View posts its click to the main looper on ACTION_UP, so the looper is idled before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(Step30DetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
