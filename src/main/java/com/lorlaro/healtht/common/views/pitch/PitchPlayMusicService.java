/*
 * Bound service that prepares one local audio file and exposes play, pause, seek and status calls
 * through MusicBinder. The first onBind creates the MediaPlayer and prepares it synchronously.
 * canUse records whether that worked and gates each binder call that touches the player. finished
 * is raised by the completion callback, so the bound screen can poll for the end. onDestroy
 * releases the player.
 */
package com.lorlaro.healtht.common.views.pitch;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.lorlaro.healtht.common.constants.GJConstant;

import java.io.File;
import java.io.IOException;

/**
 * 音高测试界面的录音播放: 绑定时按 intent 的 fileName 打开 GJConstant.APP_MUSIC 下的文件并准备好,
 * 由 MusicBinder 控制播放.
 */
public class PitchPlayMusicService extends Service {

    private MediaPlayer mMediaPlayer;
    //文件准备成功才可播放
    private boolean canUse = false;
    //播放到结尾, 重新定位或播放后清除
    private boolean finished = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started requests are not restarted or redelivered by the system after the process is
        // killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        initPlayer(intent.getStringExtra("fileName"));
        return new MusicBinder();
    }

    private void initPlayer(String fileName) {
        // Only the first bind builds a player. Later binds reuse it whatever fileName they carry,
        // including a player whose preparation failed.
        if (mMediaPlayer != null) {
            return;
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(GJConstant.APP_MUSIC + File.separator + fileName);
            // 本地文件, 直接同步准备, 绑定成功时就能取到时长
            mMediaPlayer.prepare();
            canUse = true;
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            canUse = false;
        }
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finished = true;
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Clearing canUse makes binder calls that arrive after destruction return defaults instead
        // of touching the released player.
        canUse = false;
        super.onDestroy();
    }

    public class MusicBinder extends Binder {

        public boolean playCanUse() {
            return canUse;
        }

        public long getMusicDuration() {
            // Returns 0 when preparation failed, so callers see an empty track rather than an
            // error.
            return canUse ? mMediaPlayer.getDuration() : 0;
        }

        /**
         * 是否正在播放
         */
        public boolean getPlayerState() {
            return canUse && mMediaPlayer.isPlaying();
        }

        public void play() {
            if (canUse) {
                finished = false;
                mMediaPlayer.start();
            }
        }

        public void pause() {
            if (canUse && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }

        /**
         * 当前播放位置 (毫秒)
         */
        public int getPosition() {
            return canUse ? mMediaPlayer.getCurrentPosition() : 0;
        }

        public void setPosition(int position) {
            if (canUse) {
                finished = false;
                mMediaPlayer.seekTo(position);
            }
        }

        public boolean playFinish() {
            return finished;
        }
    }
}
