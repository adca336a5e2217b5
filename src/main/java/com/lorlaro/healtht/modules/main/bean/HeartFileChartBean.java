/*
 * Mutable record for one chart row: a name, score, state, suggestion, factor status, title,
 * showHead flag and factor value text. color has a setter but no getter, and factor_val_str has a
 * getter but no setter, so each moves only one way through this class.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class HeartFileChartBean implements Serializable {

    private String name;
    private String score;
    private String state;
    private String color;
    private String suggest;
    /**
     * The only int field; it reads 0 until set, while the String fields read null.
     */
    private int factorStatus;
    private String title;
    private boolean showHead;
    private String factor_val_str;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public int getFactorStatus() {
        return factorStatus;
    }

    public void setFactorStatus(int factorStatus) {
        this.factorStatus = factorStatus;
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

    public String getFactor_val_str() {
        return factor_val_str;
    }
}
