/*
 * Entry with a title, introduction, video URL, cover and time, all read-only. It also has a public
 * int play_status that callers set directly and that starts at 0.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class JizhuxunlianBean implements Serializable {

    private String title;
    private String introduce;
    public int play_status;
    private String vedio;
    private String vedio_cover;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getVedio() {
        return vedio;
    }

    public String getVedio_cover() {
        return vedio_cover;
    }

    public String getTime() {
        return time;
    }
}
