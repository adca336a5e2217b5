/*
 * Serializable row for a list that mixes row kinds. item_type is public and set by both
 * constructors, while the student fields and field_arr are filled only by the four-argument
 * constructor, deserialization or reflection. FieldArrBean pairs a value with a status string.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;
import java.util.List;

public class DayHealthStudentUpdateListBean implements Serializable {

    public int item_type;
    private List<FieldArrBean> field_arr;
    private String student_no;
    private String student_name;

    public List<FieldArrBean> getField_arr() {
        return field_arr;
    }

    public String getStudent_no() {
        return student_no;
    }

    public String getStudent_name() {
        return student_name;
    }

    /**
     * Builds a row carrying only its kind; student_name, student_no and field_arr then read as
     * null.
     */
    public DayHealthStudentUpdateListBean(int item_type) {
        this.item_type = item_type;
    }

    /**
     * Stores the given list reference, not a copy, so later changes to that list show in this row.
     */
    public DayHealthStudentUpdateListBean(int item_type, String student_name, String student_no, List<FieldArrBean> field_arr) {
        this.item_type = item_type;
        this.student_name = student_name;
        this.student_no = student_no;
        this.field_arr = field_arr;
    }

    /**
     * Read-only; value and status are set only by deserialization or reflection.
     */
    public static class FieldArrBean implements Serializable {

        private String value;
        private String status;

        public String getValue() {
            return value;
        }

        public String getStatus() {
            return status;
        }
    }
}
