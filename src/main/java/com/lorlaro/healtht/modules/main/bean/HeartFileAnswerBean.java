/*
 * Mutable record for one answer row: a name, a time text, an image, an item type, a score, a
 * title, a result and a showHead flag. time is write-only here, with a setter and no getter.
 */
package com.lorlaro.healtht.modules.main.bean;

import android.text.Spanned;

import java.io.Serializable;

public class HeartFileAnswerBean implements Serializable {

    private String name;
    private String use_time_str;
    private String img;
    private String item_type;
    private String score;
    private int time;
    private String title;
    private boolean showHead;
    private String result;
    /**
     * A public field separate from the String fields. Nothing here derives it from result or
     * title, so callers fill it themselves.
     */
    public Spanned spanned;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUse_time_str() {
        return use_time_str;
    }

    public void setUse_time_str(String use_time_str) {
        this.use_time_str = use_time_str;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowHead() {
        return showHead;
    }

    public void setShowHead(boolean showHead) {
        this.showHead = showHead;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
