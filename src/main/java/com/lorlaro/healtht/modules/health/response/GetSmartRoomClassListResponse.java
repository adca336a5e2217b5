/*
 * Holds the data part of a class-list response: room and student upload counts, a rate kept as
 * text, and a list of per-grade progress beans. The outer class only wraps one DataBean, and every
 * value sits in the nested class behind plain accessors. The grade list getter is the only one
 * that does more than return its field.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.HealthCkeckTaskProgressBean;

import java.util.ArrayList;
import java.util.List;

public class GetSmartRoomClassListResponse extends BaseResponse{

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nothing here derives one count from another. The rate string is stored as given and is not
     * computed from student_upload_num and student_total_num.
     */
    public static class DataBean {

        private int room_num;
        private int room_un_upload_num;
        private int room_upload_done_num;
        private int student_total_num;
        private int student_upload_num;
        private String student_upload_rate;
        private List<HealthCkeckTaskProgressBean> grade_list;

        public int getRoom_num() {
            return room_num;
        }

        public void setRoom_num(int room_num) {
            this.room_num = room_num;
        }

        public int getRoom_un_upload_num() {
            return room_un_upload_num;
        }

        public void setRoom_un_upload_num(int room_un_upload_num) {
            this.room_un_upload_num = room_un_upload_num;
        }

        public int getRoom_upload_done_num() {
            return room_upload_done_num;
        }

        public void setRoom_upload_done_num(int room_upload_done_num) {
            this.room_upload_done_num = room_upload_done_num;
        }

        public int getStudent_total_num() {
            return student_total_num;
        }

        public void setStudent_total_num(int student_total_num) {
            this.student_total_num = student_total_num;
        }

        public int getStudent_upload_num() {
            return student_upload_num;
        }

        public void setStudent_upload_num(int student_upload_num) {
            this.student_upload_num = student_upload_num;
        }

        public String getStudent_upload_rate() {
            return student_upload_rate;
        }

        public void setStudent_upload_rate(String student_upload_rate) {
            this.student_upload_rate = student_upload_rate;
        }

        /**
         * Never returns null: when no list is set, the first call stores a new empty ArrayList, so
         * callers can iterate it or add to it and later calls return that same list.
         */
        public List<HealthCkeckTaskProgressBean> getGrade_list() {
            if(grade_list==null){
                grade_list=new ArrayList<>();
            }
            return grade_list;
        }

        /**
         * Null is accepted here; the next getGrade_list call then replaces it with an empty list.
         */
        public void setGrade_list(List<HealthCkeckTaskProgressBean> grade_list) {
            this.grade_list = grade_list;
        }
    }
}
