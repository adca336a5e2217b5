/*
 * Pairs a grade string with its list of RoomBean entries; the no-argument constructor leaves both
 * null.
 */
package com.lorlaro.healtht.modules.personal.bean;

import com.lorlaro.healtht.modules.login.beans.RoomBean;

import java.util.ArrayList;

public class MyGradeBean {
    public String grade;
    public ArrayList<RoomBean> classList;

    public MyGradeBean() {
    }

    /**
     * Keeps the passed list reference itself, so later changes to that list show through this
     * bean.
     */
    public MyGradeBean(String grade, ArrayList<RoomBean> classList) {
        this.grade = grade;
        this.classList = classList;
    }


}
