/*
 * Bundles four values for one item: grade as an int and as the gradeS string, plus type and seme.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class ItemClickGradeEvent extends BaseEvent {

    public int grade;
    public String gradeS;
    public int type;
    public int seme;

    public ItemClickGradeEvent(int grade, String gradeS, int type, int seme) {
        this.grade = grade;
        this.gradeS = gradeS;
        this.type = type;
        this.seme = seme;
    }
}
