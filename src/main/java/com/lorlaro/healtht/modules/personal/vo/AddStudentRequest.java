/*
 * Request body for adding a student, made of public string fields that the caller fills before
 * sending.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class AddStudentRequest extends BaseRequest {

    /**
     * student_id, minzu and jisu start as empty strings, so they are never null when left unset;
     * every other field stays null until it is assigned.
     */
    public String student_id = "";
    public String room_id;
    public String student_name;
    public String student_no;
    public String sex;
    public String birth;
    public String id_card;
    public String home_mobile;
    public String minzu = "";
    public String jisu = "";
}
