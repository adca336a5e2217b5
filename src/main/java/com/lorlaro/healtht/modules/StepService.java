/*
 * Counts today's steps from the device's cumulative step-counter sensor, continuing from the count
 * already stored for today. onCreate loads the stored count and then registers for sensor events.
 * Each event rebases against the first reading seen, recomputes currentStep, inserts a database
 * row and pushes the value to the registered UpdateUiCallBack. Bound clients reach the instance
 * through StepBinder.getService, then read getStepCount or register the callback; state is kept in
 * fields of this one instance.
 */
package com.lorlaro.healtht.modules;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.lorlaro.healtht.db.GreenDBUtil;
import com.lorlaro.healtht.db.entity.StepDayEntity;
import com.lorlaro.healtht.modules.stepcount.UpdateUiCallBack;
import com.lorlaro.healtht.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 计步服务：用手机的计步传感器（TYPE_STEP_COUNTER，开机以来的累计步数）统计当天步数，
 * 每次变化存一行 StepDayEntity（CommonUtils.getTodayStep 读的表），步数变化时回调给绑定的界面
 */
public class StepService extends Service implements SensorEventListener {
    private static final String TAG = "StepService";

    private final StepBinder stepBinder = new StepBinder();
    private SensorManager sensorManager;
    // 当前日期，如 2020-05-01
    private String currentDate;
    // 当天步数
    private int currentStep;
    // 本次计数开始时当天已有的步数
    private int previousStep;
    // 本次计数开始时传感器的累计值，-1 表示还没收到传感器数据
    private int sensorStartCount = -1;
    private UpdateUiCallBack mCallback;

    /**
     * Hands out the running service object itself, so binding only works from within the same
     * process.
     */
    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The stored count must be loaded before the listener is registered, because the first
        // sensor event builds on currentStep.
        initTodayData();
        startStepCounter();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stepBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // reloads today's stored count.
        return START_STICKY;
    }

    /**
     * 读出当天已存的步数，没有则从0开始
     */
    private void initTodayData() {
        // Only this field is compared on each event to detect a change of day, in yyyy-MM-dd form.
        currentDate = getTodayDate();
        currentStep = CommonUtils.getTodayStep();
        previousStep = currentStep;
        // Resetting to -1 makes the next sensor reading the new baseline.
        sensorStartCount = -1;
    }

    private void startStepCounter() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // With no sensor manager or no step counter, the service keeps running but receives no
        // events, so currentStep stays at the stored value.
        Sensor countSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (countSensor == null) {
            Log.e(TAG, "no step counter sensor");
            return;
        }
        sensorManager.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        // The sensor reports a float; casting to int drops any fraction.
        int sensorCount = (int) event.values[0];
        // 跨天后从0重新计数
        if (!getTodayDate().equals(currentDate)) {
            initTodayData();
        }
        // 第一次收到的累计值作为起点；累计值变小说明手机重启过，也重新作为起点
        if (sensorStartCount < 0 || sensorCount < sensorStartCount) {
            sensorStartCount = sensorCount;
            // Folding the steps counted so far into previousStep keeps them when the baseline
            // moves after a reboot.
            previousStep = currentStep;
        }
        // Example: stored 120, first reading 5000, so the baseline is 5000 and the count stays
        // 120. A reading of 5030 gives 120+30=150. After a reboot a reading of 10 is below 5000,
        // so the baseline becomes 10, previous becomes 150, and the count stays 150.
        currentStep = previousStep + (sensorCount - sensorStartCount);
        // Every event inserts a new row instead of updating one, so the table grows with each
        // sensor change.
        saveStep();
        if (mCallback != null) {
            mCallback.updateUi(currentStep);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void saveStep() {
        GreenDBUtil.getDaoSession().getStepDayEntityDao().insert(new StepDayEntity(null, CommonUtils.getTodayDate(), System.currentTimeMillis(), currentStep));
    }

    private String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public int getStepCount() {
        return currentStep;
    }

    /**
     * Holds only one callback: a later call replaces the earlier one, and passing null stops UI
     * updates.
     */
    public void registerCallback(UpdateUiCallBack callback) {
        mCallback = callback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sensorManager != null) {
            // Unregistering stops sensor events after the service is destroyed; it is skipped when
            // no manager was obtained.
            sensorManager.unregisterListener(this);
        }
    }
}
