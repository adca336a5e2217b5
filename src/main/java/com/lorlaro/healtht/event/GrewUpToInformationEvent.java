/*
 * Carries an int type code and five strings, each copied from the constructor unchanged.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class GrewUpToInformationEvent extends BaseEvent {
    /**
     * Five of the six parameters are Strings, so swapped arguments still compile; match the
     * declared order.
     */
    public GrewUpToInformationEvent(int type, String name, String fid, String schoolName, String gender, String headUrl) {
        this.type = type;
        this.name = name;
        this.fid = fid;
        this.schoolName = schoolName;
        this.gender = gender;
        this.headUrl = headUrl;
    }

    public int type;//1为点击。2,头像
    public String name;
    public String fid;
    public String schoolName;
    public String gender;
    public String headUrl;

}
