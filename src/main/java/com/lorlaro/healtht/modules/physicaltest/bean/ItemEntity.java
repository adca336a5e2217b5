/*
 * Plain holder of an id, text values and a long val; only text has an accessor pair, and the other
 * fields are set directly.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

public class ItemEntity {
    public String id;
    public String text;
    public long val;
    public String  text_name;
    public String  text_no;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
