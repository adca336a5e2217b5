/*
 * Holds one item's right, wrong and checked background flags, text, optional audio, image or video
 * and progress; the four-argument constructor leaves media null and progress 0.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class DayAskItemBean implements Serializable {
    public boolean showRightBg;
    public boolean showWrongBg;
    public boolean showCheckBg;
    public String text;
    public String audio;
    public String image;
    public String video;
    public int progress;

    public DayAskItemBean() {
    }

    public DayAskItemBean(boolean showRightBg, boolean showWrongBg, boolean showCheckBg, String text) {
        this.showRightBg = showRightBg;
        this.showWrongBg = showWrongBg;
        this.showCheckBg = showCheckBg;
        this.text = text;
    }
}
