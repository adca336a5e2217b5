/*
 * Holds one group of video entries with its counts, title, sort key, completion time and
 * VediosListBean list; getName and getTime return an empty string instead of null.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.util.List;

public class AssessVideoListBean {

    public String id;
    public int vedio_num;
    public int complete_vedio_num;
    public String title;
    public String sort;
    public String complete_time;
    public List<VediosListBean> vedios;

    public String getName() {
        return title == null ? "" : title;
    }

    public String getTime() {
        return complete_time == null ? "" : complete_time;
    }
}
