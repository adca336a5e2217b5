/*
 * Bound service that owns one MediaPlayer for its clients. A client binds, calls getService() on
 * the returned MyBinder to reach this instance, then calls one of the initMediaPlayer variants.
 * Each variant passes the current player to MediaUtils.create and stores whatever it returns.
 * stop, releaseMediaPlayer and onDestroy all hand the same field to MediaUtils.release.
 */
package com.lorlaro.healtht.common.service;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.lorlaro.healtht.base.BaseService;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.utils.MediaUtils;

import java.io.File;

import timber.log.Timber;

public class TestingService extends BaseService {
    /**
     * Created once per service instance, so every onBind call returns this same binder.
     */
    public final IBinder binder = new MyBinder();
    public MediaPlayer mMediaPlayer;
    public class MyBinder extends Binder {
        public TestingService getService() { //获取当前Service的实例
            return TestingService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaUtils.release(mMediaPlayer);
        Timber.e("结束执行");
    }

    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Timber.d( "重新绑定");
    }

    /**
     * 初始化音乐服务
     */
    public void initMediaPlayer(int sourceMusic) {
        mMediaPlayer = MediaUtils.create(this, sourceMusic, mMediaPlayer);
    }

    public void initMediaPlayer(String fileName){
        // The file name is joined to GJConstant.APP_MUSIC with the platform separator and then
        // parsed as a Uri, while initMediaPlayerByPath parses the caller's full path unchanged.
        mMediaPlayer = MediaUtils.create(this, Uri.parse(GJConstant.APP_MUSIC + File.separator + fileName), mMediaPlayer);
    }

    public void initMediaPlayerByPath(String filePath){
        mMediaPlayer = MediaUtils.create(this, Uri.parse(filePath), mMediaPlayer);
    }
    /**
     * 停止音乐
     */
    public void stop() {
        // Does the same as releaseMediaPlayer; the field is not cleared here, so starting playback
        // again goes through one of the init methods.
        MediaUtils.release(mMediaPlayer);
    }

    /**
     * 释放播放器
     */
    public void releaseMediaPlayer() {
        MediaUtils.release(mMediaPlayer);
    }
}
