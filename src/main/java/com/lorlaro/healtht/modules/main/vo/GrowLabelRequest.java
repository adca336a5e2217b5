/*
 * Request by student, year, grade and semester, built only through its two constructors, since
 * neither is a no-argument one.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GrowLabelRequest extends BaseRequest {
    public int student_id;
    public int grade;
    public int semester;
    public String year;

    public GrowLabelRequest(int student_id, String year,int grade, int semester) {
        this.student_id = student_id;
        this.year = year;
        this.grade = grade;
        this.semester = semester;
    }

    /**
     * Sets grade alone, so student_id and semester stay zero and year stays null.
     */
    public GrowLabelRequest(int grade) {
        this.grade = grade;
    }
}
