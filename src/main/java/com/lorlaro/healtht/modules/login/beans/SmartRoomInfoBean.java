/*
 * Plain mutable holder with one getter and setter per field. Field names keep snake_case, so
 * accessor names follow them as getCase_remark or getBind_ad. No constructor is declared, so
 * instances start empty and are filled through the setters.
 */
package com.lorlaro.healtht.modules.login.beans;

public class SmartRoomInfoBean {
    private String case_remark;
    /**
     * bind_case and bind_ad are ints, so they read 0 until set, while the three string fields read
     * null.
     */
    private int bind_case;
    private int bind_ad;
    private String name;
    private String phone;

    public String getCase_remark() {
        return case_remark;
    }

    public void setCase_remark(String case_remark) {
        this.case_remark = case_remark;
    }

    public int getBind_case() {
        return bind_case;
    }

    public void setBind_case(int bind_case) {
        this.bind_case = bind_case;
    }

    public int getBind_ad() {
        return bind_ad;
    }

    public void setBind_ad(int bind_ad) {
        this.bind_ad = bind_ad;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
