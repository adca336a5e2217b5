package com.lorlaro.healtht.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * 播放器的创建与释放。create releases the player passed in and returns a new prepared one, or null
 * when the source cannot be opened.
 */
public class MediaUtils {

    public static MediaPlayer create(Context context, int resId, MediaPlayer old) {
        release(old);
        try {
            return MediaPlayer.create(context, resId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static MediaPlayer create(Context context, Uri uri, MediaPlayer old) {
        release(old);
        try {
            return MediaPlayer.create(context, uri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 释放播放器；null或已释放的播放器也可以传入
     */
    public static void release(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
