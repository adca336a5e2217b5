/*
 * One static, process-wide slot for the active player; its setter is package-private, so only this
 * package changes it.
 */
package com.lorlaro.healtht.common.views.jzvd;

/**
 * 记录当前正在使用 (准备, 播放, 暂停) 的播放器; 同一时间只有一个.
 */
public class JZVideoPlayerManager {

    private static JZVideoPlayer currentJzvd;

    public static JZVideoPlayer getCurrentJzvd() {
        return currentJzvd;
    }

    static void setCurrentJzvd(JZVideoPlayer jzvd) {
        currentJzvd = jzvd;
    }
}
