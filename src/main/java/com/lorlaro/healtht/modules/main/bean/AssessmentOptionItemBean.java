/*
 * Holds one option's text and a selected flag; the one-argument constructor leaves isSelect at its
 * default of false.
 */
package com.lorlaro.healtht.modules.main.bean;

public class AssessmentOptionItemBean {
    public boolean isSelect;
    public String content;

    public AssessmentOptionItemBean(boolean isSelect, String content) {
        this.isSelect = isSelect;
        this.content = content;
    }

    public AssessmentOptionItemBean(String content) {
        this.content = content;
    }
}
