package com.lorlaro.healtht.modules.main.bean;

/**
 * Holds one row of an analysis breakdown with count, rate, label, type and colour; its
 * five-argument constructor fills all five fields in one call, and the two-argument form sets only
 * colour and text.
 */
public class DegreeShiliAnalysisBean {
    public String num;
    public String rate;
    public String text;
    public int type;
    public int color;

    public DegreeShiliAnalysisBean(int color, String text) {
        this.color = color;
        this.text = text;
    }

    public DegreeShiliAnalysisBean() {
    }

    public DegreeShiliAnalysisBean(int color, String num, String rate, int type,String text) {
        this.color = color;
        this.text = text;
        this.num = num;
        this.rate = rate;
        this.type = type;
    }

}
