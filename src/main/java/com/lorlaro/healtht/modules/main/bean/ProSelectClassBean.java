package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.modules.login.beans.RoomBean;

import java.util.List;

/**
 * Holds one grade's class choices: a grade value, two display strings and the RoomBean list for
 * that grade. Every field is public and also has a getter and setter, so both reach the same
 * value.
 */
public class ProSelectClassBean {
    public String getGradeString() {
        return gradeString;
    }

    public void setGradeString(String gradeString) {
        this.gradeString = gradeString;
    }

    public List<RoomBean> getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(List<RoomBean> roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Null until set; getRoomInfo returns it unchanged, with no empty-list fallback.
     */
    public List<RoomBean> roomInfo;
    public String gradeString;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String grade;

    public String getGradeLabelString() {
        return gradeLabelString;
    }

    public void setGradeLabelString(String gradeLabelString) {
        this.gradeLabelString = gradeLabelString;
    }

    public String gradeLabelString;
}
