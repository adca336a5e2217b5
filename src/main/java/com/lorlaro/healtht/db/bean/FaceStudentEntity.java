/*
 * Carries one student's record as eighteen private String fields, each with a plain getter and
 * setter. There is no constructor, validation or default, so every field stays null until its
 * setter runs. Field and accessor names keep the underscore form, for example student_no and
 * getStudent_no. Any reflective mapper that matches keys by field or property name depends on
 * these exact spellings, so renaming one changes what it binds to.
 */
package com.lorlaro.healtht.db.bean;

public class FaceStudentEntity {
    private String id;//唯一id
    private String school_id;
    private String room_id;
    private String name;//姓名
    private String sex;//性别
    private String student_no;
    private String system_no;
    /**
     * Kept as free text; no date format is checked or parsed here.
     */
    private String birth;
    /**
     * A String, so leading zeros, plus signs and spaces in the number survive as given.
     */
    private String home_mobile;
    private String other_info;
    /**
     * A String rather than a number, so a value ending in a letter or starting with zero is stored
     * unchanged.
     */
    private String id_card;
    private String biye_year;
    /**
     * Typed String even though its name reads like a flag, so null, an empty string and any other
     * text are all possible values and must be compared as text.
     */
    private String is_make;
    private String school_name;
    private String room_name;
    /**
     * Stored as text like birth and biye_year; nothing here checks that it holds digits.
     */
    private String year;
    private String minzu;
    private String jisu;


    /**
     * The accessors are pure pass-throughs: getters return the field as stored, and setters
     * overwrite it without checks, so passing null clears a value.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStudent_no() {
        return student_no;
    }

    public void setStudent_no(String student_no) {
        this.student_no = student_no;
    }

    public String getSystem_no() {
        return system_no;
    }

    public void setSystem_no(String system_no) {
        this.system_no = system_no;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getHome_mobile() {
        return home_mobile;
    }

    public void setHome_mobile(String home_mobile) {
        this.home_mobile = home_mobile;
    }

    public String getOther_info() {
        return other_info;
    }

    public void setOther_info(String other_info) {
        this.other_info = other_info;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getBiye_year() {
        return biye_year;
    }

    public void setBiye_year(String biye_year) {
        this.biye_year = biye_year;
    }

    public String getIs_make() {
        return is_make;
    }

    public void setIs_make(String is_make) {
        this.is_make = is_make;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMinzu() {
        return minzu;
    }

    public void setMinzu(String minzu) {
        this.minzu = minzu;
    }

    public String getJisu() {
        return jisu;
    }

    public void setJisu(String jisu) {
        this.jisu = jisu;
    }
}
