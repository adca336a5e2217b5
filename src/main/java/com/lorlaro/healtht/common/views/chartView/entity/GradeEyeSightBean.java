/*
 * Serializable holder with public fields: a float value and two grade strings.
 */
package com.lorlaro.healtht.common.views.chartView.entity;

import java.io.Serializable;

public class GradeEyeSightBean implements Serializable {

    public float eye_sight_value;
    public String gradeTwo;
    public String gradeFirst;
}
