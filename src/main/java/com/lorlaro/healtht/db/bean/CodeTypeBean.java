/*
 * Holds a display name paired with a brand code, both public and mutable.
 */
package com.lorlaro.healtht.db.bean;

public class CodeTypeBean {
    public String name;//名称
    public String code;//品牌代码

    public CodeTypeBean(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
