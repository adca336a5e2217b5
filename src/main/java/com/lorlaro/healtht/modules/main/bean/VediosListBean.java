/*
 * Serializable public-field holder for one video list entry.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class VediosListBean implements Serializable {

    public String id;
    public String vedio_id;
    public String name;
    public String sort;
    public String time;
    public String vedio;
    public String cover;
    public String project_name;

    /**
     * An int flag rather than a boolean, like is_complete in SpineCheckBean.
     */
    public int is_complete;

}
