/*
 * Stores a teacher's account, profile, school and room data, together with int flags and settings,
 * as plain fields behind getters and setters with no logic of its own. Setters assign the given
 * reference directly and getters return it, so the lists and the rooms map are shared with whoever
 * passed them in. Ints default to 0 and objects to null until set, which means an unset flag reads
 * the same as one set to 0. The class does not implement Serializable, so it cannot go into a
 * Bundle through putSerializable as is.
 */
package com.lorlaro.healtht.modules.login.model;

import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.beans.SelectYearBean;
import com.lorlaro.healtht.modules.login.beans.SmartRoomInfoBean;
import com.lorlaro.healtht.modules.personal.bean.BindTaskBean;
import com.lorlaro.healtht.modules.personal.bean.SuccessCaseListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 登录的老师信息，AppContext.loginSuccess从登录结果填入，以json存在"loginInfo"下
 * id is the admin_uid text, uid the teacher's number; head_img holds the avatar url.
 */
public class LoginInfo {
    /**
     * id and admin_uid are text while uid is an int; nothing here keeps them in step, so setting
     * one leaves the others unchanged.
     */
    private String id;
    private int uid;
    private String admin_uid;
    private String account;
    private String teacher_name;
    private String phone;
    private String head_img;
    private String sex;
    private String birth;
    /**
     * type is a bare int and job_type a String; no constants here give their values meaning.
     */
    private int type;
    private String job_type;
    /**
     * Yes/no style fields such as is_admin and is_bind_phone are ints, not booleans. Nothing here
     * limits them to 0 or 1, so compare with the exact value a caller relies on.
     */
    private int is_admin;
    private int is_xinli_admin;
    private int is_bind_phone;
    private int is_first;
    private int first_jifen;
    private int jifen_max;
    private int basic_rate;
    private int phone_vaficy_jifen;
    /**
     * school_id is text, so compare it with equals, not ==.
     */
    private String school_id;
    private String school_name;
    private int room_num;
    /**
     * rooms maps a String key to an ArrayList of RoomBean. Because the value type is declared as
     * ArrayList, a caller holding another List implementation must copy it into an ArrayList
     * first.
     */
    private Map<String, ArrayList<RoomBean>> rooms;
    private List<BindTaskBean> task;
    private List<SelectYearBean> select_year;
    private String popup_url;
    private String popup_content;
    private int moving_target;
    private int show_teacher_qa;
    private int is_open_smart_room;
    private SmartRoomInfoBean smart_room_info;
    /**
     * This field is named in camelCase, unlike its snake_case neighbours, so any mapping that uses
     * field names as keys expects this exact spelling.
     */
    private List<SuccessCaseListBean> successCaseListBeanList;
    private int sign_trace_shenti_open;
    /**
     * Kept as raw text; no time is parsed from it here, and sign_trace_shenti_open is a separate
     * int that nothing here ties to it.
     */
    private String sign_trace_shenti_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAdmin_uid() {
        return admin_uid;
    }

    public void setAdmin_uid(String admin_uid) {
        this.admin_uid = admin_uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJob_type() {
        return job_type;
    }

    public void setJob_type(String job_type) {
        this.job_type = job_type;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_xinli_admin() {
        return is_xinli_admin;
    }

    public void setIs_xinli_admin(int is_xinli_admin) {
        this.is_xinli_admin = is_xinli_admin;
    }

    public int getIs_bind_phone() {
        return is_bind_phone;
    }

    public void setIs_bind_phone(int is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public void setFirst_jifen(int first_jifen) {
        this.first_jifen = first_jifen;
    }

    public int getJifen_max() {
        return jifen_max;
    }

    public void setJifen_max(int jifen_max) {
        this.jifen_max = jifen_max;
    }

    public void setBasic_rate(int basic_rate) {
        this.basic_rate = basic_rate;
    }

    public void setPhone_vaficy_jifen(int phone_vaficy_jifen) {
        this.phone_vaficy_jifen = phone_vaficy_jifen;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setRoom_num(int room_num) {
        this.room_num = room_num;
    }

    /**
     * Returns the stored map itself, not a copy, and null until setRooms is called; callers
     * editing the returned lists change this object's state.
     */
    public Map<String, ArrayList<RoomBean>> getRooms() {
        return rooms;
    }

    /**
     * Keeps the caller's map by reference, so later edits to that map or its RoomBean lists show
     * through getRooms.
     */
    public void setRooms(Map<String, ArrayList<RoomBean>> rooms) {
        this.rooms = rooms;
    }

    /**
     * getTask and getSelect_year likewise return the stored lists themselves, or null, never an
     * empty default.
     */
    public List<BindTaskBean> getTask() {
        return task;
    }

    public void setTask(List<BindTaskBean> task) {
        this.task = task;
    }

    public List<SelectYearBean> getSelect_year() {
        return select_year;
    }

    public void setSelect_year(List<SelectYearBean> select_year) {
        this.select_year = select_year;
    }

    public void setPopup_url(String popup_url) {
        this.popup_url = popup_url;
    }

    public void setPopup_content(String popup_content) {
        this.popup_content = popup_content;
    }

    public int getMoving_target() {
        return moving_target;
    }

    public void setMoving_target(int moving_target) {
        this.moving_target = moving_target;
    }

    public int getShow_teacher_qa() {
        return show_teacher_qa;
    }

    public void setShow_teacher_qa(int show_teacher_qa) {
        this.show_teacher_qa = show_teacher_qa;
    }

    public int getIs_open_smart_room() {
        return is_open_smart_room;
    }

    public void setIs_open_smart_room(int is_open_smart_room) {
        this.is_open_smart_room = is_open_smart_room;
    }

    public SmartRoomInfoBean getSmart_room_info() {
        return smart_room_info;
    }

    /**
     * Stored independently of is_open_smart_room; nothing here clears one when the other changes,
     * so callers check both.
     */
    public void setSmart_room_info(SmartRoomInfoBean smart_room_info) {
        this.smart_room_info = smart_room_info;
    }

    public List<SuccessCaseListBean> getSuccessCaseListBeanList() {
        return successCaseListBeanList;
    }

    public void setSuccessCaseListBeanList(List<SuccessCaseListBean> successCaseListBeanList) {
        this.successCaseListBeanList = successCaseListBeanList;
    }

    public int getSign_trace_shenti_open() {
        return sign_trace_shenti_open;
    }

    public void setSign_trace_shenti_open(int sign_trace_shenti_open) {
        this.sign_trace_shenti_open = sign_trace_shenti_open;
    }

    public String getSign_trace_shenti_time() {
        return sign_trace_shenti_time;
    }

    public void setSign_trace_shenti_time(String sign_trace_shenti_time) {
        this.sign_trace_shenti_time = sign_trace_shenti_time;
    }
}
