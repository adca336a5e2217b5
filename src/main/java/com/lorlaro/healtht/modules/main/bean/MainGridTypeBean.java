package com.lorlaro.healtht.modules.main.bean;

/**
 * Pairs a type name with an int image_res; the only constructor sets both.
 */
public class MainGridTypeBean {

    public MainGridTypeBean(String type_name,int image_res) {
        this.type_name = type_name;
        this.image_res = image_res;
    }
    public String type_name;
    public int image_res;
}
