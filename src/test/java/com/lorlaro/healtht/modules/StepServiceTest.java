package com.lorlaro.healtht.modules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.lorlaro.healtht.modules.stepcount.UpdateUiCallBack;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The step service counts the phone's step counter from its first reading and hands each new
 * count to the callback the main screen registers; a restarted service goes on from the kept count.
 */
@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {

    @Test
    public void sensorStepsReachTheRegisteredCallbackAndAreKeptForTheDay() throws Exception {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensorManager);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowSensors.addSensor(counter);

        ServiceController<StepService> controller = Robolectric.buildService(StepService.class, new Intent()).create();
        StepService service = ((StepService.StepBinder) controller.get().onBind(new Intent())).getService();
        List<Integer> shown = new ArrayList<>();
        service.registerCallback(new UpdateUiCallBack() {
            @Override
            public void updateUi(int stepCount) {
                shown.add(stepCount);
            }
        });

        // The counter counts since boot: its first reading is the starting point.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5230f}).build());
        Thread.sleep(5); // the kept rows of the day are ordered by their time
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5242f}).build());
        Thread.sleep(5);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5300f}).build());
        assertEquals(List.of(0, 12, 70), shown);
        assertEquals(70, service.getStepCount());
        controller.destroy();

        // A new service (e.g. after the app was closed) starts from today's kept steps.
        StepService again = Robolectric.buildService(StepService.class, new Intent()).create().get();
        assertEquals(70, again.getStepCount());
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{100f}).build());
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{105f}).build());
        assertEquals(75, again.getStepCount());
    }
}
