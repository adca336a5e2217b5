/*
 * Parameters for loading an audio file from a URL, carrying an Android Context alongside the URL
 * and the play and music types.
 */
package com.lorlaro.healtht.modules.practice.vo.request;

import android.content.Context;

import com.lorlaro.healtht.base.BaseRequest;

public class LoadMp3Request extends BaseRequest {
    public Context context;
    public String url;
    public int type;// default 0 试听 1 跟读
    public int musicType;// 音乐类型 0 重听可以拖动 1 背景音乐不可以拖动 2口语
    /**
     * Stays -1 unless assigned directly, because none of the constructors set it.
     */
    public int leftOrRight = -1;

    public LoadMp3Request() {
    }

    /**
     * musicType keeps its default of 0 with this constructor.
     */
    public LoadMp3Request(Context context, String url, int type) {
        this.context = context;
        this.url = url;
        this.type = type;
    }

    public LoadMp3Request(Context context, String url, int type, int musicType) {
        this.context = context;
        this.url = url;
        this.type = type;
        this.musicType = musicType;
    }
}
