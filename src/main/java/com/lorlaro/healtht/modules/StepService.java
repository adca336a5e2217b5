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

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lorlaro.healtht.common.db.DBUtil;
import com.lorlaro.healtht.modules.stepcount.StepDayDB;
import com.lorlaro.healtht.modules.stepcount.UpdateUiCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 计步服务：用手机的计步传感器（TYPE_STEP_COUNTER，开机以来的累计步数）统计当天步数，
 * 每天一行存进 step_db（StepDayDB），步数变化时回调给绑定的界面
 */
public class StepService extends Service implements SensorEventListener {
    private static final String TAG = "StepService";

    private final StepBinder stepBinder = new StepBinder();
    private SensorManager sensorManager;
    private DbUtils stepDb;
    // 当天的记录
    private StepDayDB todayRecord;
    // 当前日期，如 2020-05-01
    private String currentDate;
    // 当天步数
    private int currentStep;
    // 本次计数开始时当天已有的步数
    private int previousStep;
    // 本次计数开始时传感器的累计值，-1 表示还没收到传感器数据
    private int sensorStartCount = -1;
    private UpdateUiCallBack mCallback;

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        stepDb = DBUtil.initStepDb(this);
        initTodayData();
        startStepCounter();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stepBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * 读出当天已存的步数，没有则从0开始
     */
    private void initTodayData() {
        currentDate = getTodayDate();
        todayRecord = null;
        try {
            List<StepDayDB> list = stepDb.findAll(Selector.from(StepDayDB.class).where("today", "=", currentDate));
            if (list != null && list.size() > 0) {
                todayRecord = list.get(0);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (todayRecord == null) {
            todayRecord = new StepDayDB();
            todayRecord.today = currentDate;
            todayRecord.step = "0";
        }
        currentStep = parseStep(todayRecord.step);
        previousStep = currentStep;
        sensorStartCount = -1;
    }

    private void startStepCounter() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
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
        int sensorCount = (int) event.values[0];
        // 跨天后从0重新计数
        if (!getTodayDate().equals(currentDate)) {
            initTodayData();
        }
        // 第一次收到的累计值作为起点；累计值变小说明手机重启过，也重新作为起点
        if (sensorStartCount < 0 || sensorCount < sensorStartCount) {
            sensorStartCount = sensorCount;
            previousStep = currentStep;
        }
        currentStep = previousStep + (sensorCount - sensorStartCount);
        saveStep();
        if (mCallback != null) {
            mCallback.updateUi(currentStep);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void saveStep() {
        todayRecord.step = String.valueOf(currentStep);
        try {
            stepDb.saveOrUpdate(todayRecord);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private int parseStep(String step) {
        try {
            return Integer.parseInt(step);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public int getStepCount() {
        return currentStep;
    }

    public void registerCallback(UpdateUiCallBack callback) {
        mCallback = callback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }
}
