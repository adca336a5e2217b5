/*
 * One student id paired with a result value, both strings; the no-argument constructor leaves both
 * null.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

public class UploadSportResultBean {
    public String student_id;
    public String val ;

    public UploadSportResultBean() {
    }

    public UploadSportResultBean(String student_id, String val) {
        this.student_id = student_id;
        this.val = val;
    }
}
