/*
 * Holds one grade-level row of a task record: a name, two upload rates as text, and a child list
 * of class rows. It has only getters and setters, and values are kept exactly as set.
 */
package com.lorlaro.healtht.modules.mentalhealth.bean;

import java.io.Serializable;
import java.util.List;

public class PsyProcessGradeBean implements Serializable {


    private String name;
    /**
     * Rates are Strings, so no number format or range is enforced here; callers that compute with
     * them must parse.
     */
    private String wenjuan_upload_rate;
    private String jiaxiao_upload_rate;

    /**
     * Null until set; callers iterating it should guard against that.
     */
    private List<PsyProcessClassBean> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWenjuan_upload_rate() {
        return wenjuan_upload_rate;
    }

    public void setWenjuan_upload_rate(String wenjuan_upload_rate) {
        this.wenjuan_upload_rate = wenjuan_upload_rate;
    }

    public String getJiaxiao_upload_rate() {
        return jiaxiao_upload_rate;
    }

    public void setJiaxiao_upload_rate(String jiaxiao_upload_rate) {
        this.jiaxiao_upload_rate = jiaxiao_upload_rate;
    }

    public List<PsyProcessClassBean> getChild() {
        return child;
    }

    public void setChild(List<PsyProcessClassBean> child) {
        this.child = child;
    }
}
