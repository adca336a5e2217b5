package com.lorlaro.healtht.modules.main.bean;

/**
 * Holds one row of a degree breakdown: count and rate as strings, a label text, a type code and an
 * int colour. The two-argument constructor sets only colour and text, and the empty one leaves
 * every field at its default.
 */
public class DegreeAnalysisBean {
    public String num;
    public String rate;
    public String text;
    public int type;
    public int color;

    public DegreeAnalysisBean(int color, String text) {
        this.color = color;
        this.text = text;
    }

    public DegreeAnalysisBean() {
    }

    public DegreeAnalysisBean(int color, String num, String rate, int type) {
        this.color = color;
        this.text = text;
        this.num = num;
        this.rate = rate;
        this.type = type;
    }

}
