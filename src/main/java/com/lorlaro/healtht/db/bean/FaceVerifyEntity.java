/*
 * Serializable holder of four strings: name, system_no, status and msg. It has getters and no
 * setters, so this class never changes them.
 */
package com.lorlaro.healtht.db.bean;

import java.io.Serializable;

public class FaceVerifyEntity implements Serializable {

    private String name;
    private String system_no;
    private String status;
    private String msg;

    public String getName() {
        return name;
    }

    public String getSystem_no() {
        return system_no;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
