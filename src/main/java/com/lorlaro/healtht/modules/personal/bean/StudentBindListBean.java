/*
 * Groups StudentBindBean entries under one grade string; the list starts null.
 */
package com.lorlaro.healtht.modules.personal.bean;

import java.util.ArrayList;

public class StudentBindListBean {
    public String grade;
    public ArrayList<StudentBindBean> bindBeans;

}
