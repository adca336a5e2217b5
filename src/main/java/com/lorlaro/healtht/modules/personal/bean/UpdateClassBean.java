/*
 * Pairs a grade string with a list of StudentBindBean entries in gradeList.
 */
package com.lorlaro.healtht.modules.personal.bean;

import java.util.List;

public class UpdateClassBean {
    public List<StudentBindBean> gradeList;
    public String grade;

}
