/*
 * Holds the task-wide upload figures and process rates for the wenjuan and jiaxiao parts as four
 * independent strings. There is no logic; getters return what the setters stored, and null is the
 * default.
 */
package com.lorlaro.healtht.modules.mentalhealth.bean;

import java.io.Serializable;

public class PsyProcessTaskBean implements Serializable {

    /**
     * The count and its rate are separate fields and nothing here keeps them consistent; each pair
     * is set independently.
     */
    private String wenjuan_upload;
    /**
     * A String, so whatever text is supplied, including a percent sign or empty text, is returned
     * unchanged.
     */
    private String wenjuan_process_rate;

    private String jiaxiao_upload;
    private String jiaxiao_process_rate;

    public String getWenjuan_upload() {
        return wenjuan_upload;
    }

    public void setWenjuan_upload(String wenjuan_upload) {
        this.wenjuan_upload = wenjuan_upload;
    }

    public String getWenjuan_process_rate() {
        return wenjuan_process_rate;
    }

    public void setWenjuan_process_rate(String wenjuan_process_rate) {
        this.wenjuan_process_rate = wenjuan_process_rate;
    }

    public String getJiaxiao_upload() {
        return jiaxiao_upload;
    }

    public void setJiaxiao_upload(String jiaxiao_upload) {
        this.jiaxiao_upload = jiaxiao_upload;
    }

    public String getJiaxiao_process_rate() {
        return jiaxiao_process_rate;
    }

    public void setJiaxiao_process_rate(String jiaxiao_process_rate) {
        this.jiaxiao_process_rate = jiaxiao_process_rate;
    }
}
