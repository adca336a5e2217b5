/*
 * Describes a room entry with id, name and grade data, plus three UI flags: isAll, isSelect and
 * arranged. The flags start false, and most fields are public, so they can be written without the
 * accessors; grade alone is private.
 */
package com.lorlaro.healtht.modules.login.beans;

import java.io.Serializable;

public class RoomBean implements Serializable {

    public String room_id;
    public String name;
    public boolean isAll;
    public boolean isSelect;
    public boolean arranged;
    public String id;
    public String grade_name;
    private String grade;

    public String getRoom_id() {
        return room_id;
    }

    public String getName() {
        return name;
    }

    public void setAll(boolean isAll) {
        this.isAll = isAll;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setArranged(boolean arranged) {
        this.arranged = arranged;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public RoomBean() {
    }

    public RoomBean(String name) {
        this.name = name;
    }

    /**
     * The argument order is name first, then room_id; since both are String, swapped arguments
     * still compile.
     */
    public RoomBean(String name, String room_id) {
        this.name = name;
        this.room_id = room_id;
    }
}
