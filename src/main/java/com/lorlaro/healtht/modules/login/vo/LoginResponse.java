/*
 * Models the sign-in reply that LoginPresenterImpl deserializes: a BaseResponse whose data field
 * is a DataBean. The DataBean carries the user's account, role flags, rooms, school, popup, task
 * and display settings. It is a plain holder of private fields with public getters and setters,
 * and none of them validate, convert or copy, so lists and maps are shared with the caller. The
 * one exception is the sign-trace time getter, which supplies a default when the value is missing.
 */
package com.lorlaro.healtht.modules.login.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.beans.SelectYearBean;
import com.lorlaro.healtht.modules.login.beans.SmartRoomInfoBean;
import com.lorlaro.healtht.modules.personal.bean.BindTaskBean;
import com.lorlaro.healtht.modules.personal.bean.SuccessCaseListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginResponse extends BaseResponse {
    /**
     * May be null if the reply carried no data, and getData returns it as is, so read it with a
     * null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance can be created without an enclosing LoginResponse.
     */
    public static class DataBean {

        /**
         * A String, while uid below is an int, so comparing the two needs an explicit conversion.
         */
        private String admin_uid;
        /**
         * Keyed by String, with each key mapping to its own list of RoomBean; the getter hands out
         * this same map.
         */
        private Map<String,ArrayList<RoomBean>> rooms;
        /**
         * Integer flags such as this one, is_bind_phone, is_first and is_xinli_admin are 0 unless
         * the deserializer or a setter assigns them. No method here treats them as booleans.
         */
        private int is_admin;

        private int uid;

        private int type;
        private String avatar;
        private String phone;
        private int is_bind_phone;
        private int is_first;
        /**
         * These are plain ints with no range checks; an unassigned value reads as 0 and cannot be
         * told apart from an explicit 0.
         */
        private int first_jifen;
        private int jifen_max;
        private int basic_rate;
        private int phone_vaficy_jifen;
        /**
         * Null unless assigned, and getTask returns this list itself, so changes made through it
         * show up here.
         */
        private List<BindTaskBean> task;
        private String school_id;
        private String school_name;
        private String popup_url;
        private String popup_content;
        private int is_xinli_admin;
        private List<SelectYearBean> select_year;
        private int sign_trace_shenti_open;
        /**
         * May stay null; within this class only getSign_trace_shenti_time reads it, and that
         * getter covers the null case.
         */
        private String sign_trace_shenti_time;
        //成功案例数据
        private List<SuccessCaseListBean>  success_case_list ;
        private SmartRoomInfoBean   smart_room_info;
        /**
         * Held as a String rather than an int flag like the others, so callers compare text.
         */
        private String is_open;
        private int show_teacher_qa;

        private int moving_target;

        private String job_type;

        /**
         * Substitutes "10:00" only when the field is null and returns any other text unchecked, so
         * an unset field yields "10:00" and "08:30" yields "08:30".
         */
        public String getSign_trace_shenti_time() {
            if(sign_trace_shenti_time == null){
                return "10:00";
            }
            return sign_trace_shenti_time;
        }

        /**
         * Storing null here is allowed, and the getter then reports "10:00" instead.
         */
        public void setSign_trace_shenti_time(String sign_trace_shenti_time) {
            this.sign_trace_shenti_time = sign_trace_shenti_time;
        }

        public int getSign_trace_shenti_open() {
            return sign_trace_shenti_open;
        }

        public void setSign_trace_shenti_open(int sign_trace_shenti_open) {
            this.sign_trace_shenti_open = sign_trace_shenti_open;
        }

        public List<SuccessCaseListBean> getSuccess_case_list() {
            return success_case_list;
        }

        public void setSuccess_case_list(List<SuccessCaseListBean> success_case_list) {
            this.success_case_list = success_case_list;
        }

        /**
         * A second accessor pair for success_case_list that reads and writes the same field as
         * getSuccess_case_list, so a list set through either name is seen through both.
         */
        public List<SuccessCaseListBean> getSuccessCaseListBeanList() {
            return success_case_list;
        }

        public void setSuccessCaseListBeanList(List<SuccessCaseListBean> success_case_list) {
            this.success_case_list = success_case_list;
        }

        /**
         * Returns the stored object or null, with no default as there is for the sign-trace time.
         */
        public SmartRoomInfoBean getSmart_room_info() {
            return smart_room_info;
        }

        public void setSmart_room_info(SmartRoomInfoBean smart_room_info) {
            this.smart_room_info = smart_room_info;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public int getShow_teacher_qa() {
            return show_teacher_qa;
        }

        public void setShow_teacher_qa(int show_teacher_qa) {
            this.show_teacher_qa = show_teacher_qa;
        }

        public int getMoving_target() {
            return moving_target;
        }

        public void setMoving_target(int moving_target) {
            this.moving_target = moving_target;
        }

        public String getJob_type() {
            return job_type;
        }

        public void setJob_type(String job_type) {
            this.job_type = job_type;
        }

        /**
         * Declared between the accessors; sex and birth are free-form Strings with no format
         * check.
         */
        private String sex;
        private String birth;
        private String account;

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

        public List<SelectYearBean> getSelect_year() {
            return select_year;
        }

        public void setSelect_year(List<SelectYearBean> select_year) {
            this.select_year = select_year;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        /**
         * Kept separately from rooms, and nothing here ties room_num to the map's size, so the two
         * can differ.
         */
        private int room_num;


        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        /**
         * Declared after its accessors; where a field sits in the class does not change how they
         * work.
         */
        private String teacher_name;

        public int getRoom_num() {
            return room_num;
        }

        public void setRoom_num(int room_num) {
            this.room_num = room_num;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAdmin_uid() {
            return admin_uid;
        }

        public void setAdmin_uid(String admin_uid) {
            this.admin_uid = admin_uid;
        }

        /**
         * Returns the stored map itself, so changes made by a caller alter this response's data.
         */
        public Map<String, ArrayList<RoomBean>> getRooms() {
            return rooms;
        }

        public void setRooms(Map<String, ArrayList<RoomBean>> rooms) {
            this.rooms = rooms;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_bind_phone() {
            return is_bind_phone;
        }

        public void setIs_bind_phone(int is_bind_phone) {
            this.is_bind_phone = is_bind_phone;
        }

        public int getIs_first() {
            return is_first;
        }

        public void setIs_first(int is_first) {
            this.is_first = is_first;
        }

        public int getFirst_jifen() {
            return first_jifen;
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

        public int getBasic_rate() {
            return basic_rate;
        }

        public void setBasic_rate(int basic_rate) {
            this.basic_rate = basic_rate;
        }

        public int getPhone_vaficy_jifen() {
            return phone_vaficy_jifen;
        }

        public void setPhone_vaficy_jifen(int phone_vaficy_jifen) {
            this.phone_vaficy_jifen = phone_vaficy_jifen;
        }

        public List<BindTaskBean> getTask() {
            return task;
        }

        public void setTask(List<BindTaskBean> task) {
            this.task = task;
        }

        public String getSchool_id() {
            return school_id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getPopup_url() {
            return popup_url;
        }

        public void setPopup_url(String popup_url) {
            this.popup_url = popup_url;
        }

        public String getPopup_content() {
            return popup_content;
        }

        public void setPopup_content(String popup_content) {
            this.popup_content = popup_content;
        }

        public int getIs_xinli_admin() {
            return is_xinli_admin;
        }

        public void setIs_xinli_admin(int is_xinli_admin) {
            this.is_xinli_admin = is_xinli_admin;
        }
    }
}
