/*
 * Holds the class student reply. Its data field wraps a classStudent summary with counts and rates
 * kept as Strings, a map of room lists keyed by String, two chart lists and a list of studentInfo
 * rows. Both nested types are non-static inner classes, so each classStudent belongs to a
 * ClassStudentResponse instance and each studentInfo belongs to a classStudent. Every field is
 * public and most also have getters. Several getters turn null into an empty string, but reading
 * the field directly still gives the raw value, which may be null.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.login.beans.RoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassStudentResponse extends BaseResponse {
    public classStudent data;

    public classStudent getData() {
        return data;
    }

    public void setData(classStudent data) {
        this.data = data;
    }

    /**
     * Summary for one class. Counts such as student_num and the rates are held as Strings, so
     * callers must parse them before doing arithmetic.
     */
    public class classStudent{
        public String today_shenti_shangbao;  //今日上报人数
        /**
         * Returns the raw value, so null stays null here, unlike the count getters further down.
         */
        public String getToday_shenti_shangbao() {
            return today_shenti_shangbao;
        }

        public void setToday_shenti_shangbao(String today_shenti_shangbao) {
            this.today_shenti_shangbao = today_shenti_shangbao;
        }

        /**
         * Room lists grouped by a String key. The getter returns this same map, so changes made
         * through it alter the response.
         */
        public Map<String, ArrayList<RoomBean>> teacher_rooms;

        public Map<String, ArrayList<RoomBean>> getTeacher_rooms() {
            return teacher_rooms;
        }

        public void setTeacher_rooms(Map<String, ArrayList<RoomBean>> teacher_rooms) {
            this.teacher_rooms = teacher_rooms;
        }

        /**
         * Returns the list field declared further down, or null when no list was set.
         */
        public List<studentInfo> getList() {
            return list;
        }

        public void setList(List<studentInfo> list) {
            this.list = list;
        }

        /**
         * One student row. Every field is a String, including sex and the is_ fields, so
         * comparisons must use string values.
         */
        public class studentInfo{
            public String jisu;
            public String room_id;
            public String sex;
            public String id_card;
            public String home_mobile;
            public String minzu;
            public String name;
            public String student_no;
            public String system_no;
            public String is_mobile;
            public String id;
            public String is_make;
            public String birth;

            /**
             * Maps a null birth to an empty string so display code needs no null check; the field
             * itself keeps null.
             */
            public String getBirth() {
                return birth == null ? "" :birth;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }

            /**
             * Returns id unchanged, so unlike getName this may return null.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * A null name becomes an empty string, so after setName(null) this getter returns ""
             * while the field reads null.
             */
            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Same null-to-empty rule as getName.
             */
            public String getStudent_no() {
                return student_no == null ? "" : student_no;
            }

            public void setStudent_no(String student_no) {
                this.student_no = student_no;
            }

            /**
             * Returns the raw value, which may be null.
             */
            public String getSystem_no() {
                return system_no;
            }

            public void setSystem_no(String system_no) {
                this.system_no = system_no;
            }

            /**
             * is_mobile and is_make are returned as is, with no null replacement.
             */
            public String getIs_mobile() {
                return is_mobile;
            }

            public void setIs_mobile(String is_mobile) {
                this.is_mobile = is_mobile;
            }

            public String getIs_make() {
                return is_make;
            }

            public void setIs_make(String is_make) {
                this.is_make = is_make;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            /**
             * A null id_card becomes an empty string.
             */
            public String getId_card() {
                return id_card == null ? "" : id_card;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            /**
             * Returns home_mobile unchanged, so this may return null.
             */
            public String getHome_mobile() {
                return home_mobile;
            }

            public void setHome_mobile(String home_mobile) {
                this.home_mobile = home_mobile;
            }

            /**
             * A null minzu becomes an empty string.
             */
            public String getMinzu() {
                return minzu == null ? "" : minzu;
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

        /**
         * Class rates and counts, all held as Strings. The getters below map null to "" for
         * unbind_mobile_rate, make_card_sutdent_num, make_card_rate and student_num, but not for
         * class_rate.
         */
        public String unbind_mobile_rate;
        public String make_card_sutdent_num;
        public String make_card_rate;
        public String student_num;
        public String class_rate;
        /**
         * Backing list for getList and setList above.
         */
        public List<studentInfo> list;
        /**
         * String labels for the chart. Their Float values sit in the separate chart_data_arr
         * field, and no code here keeps the two sizes equal, so callers that pair them by index
         * need to check both lengths.
         */
        public List<String> chart_date_arr;

        public List<String> getChart_date_arr() {
            return chart_date_arr;
        }

        public void setChart_date_arr(List<String> chart_date_arr) {
            this.chart_date_arr = chart_date_arr;
        }

        public List<Float> getChart_data_arr() {
            return chart_data_arr;
        }

        public void setChart_data_arr(List<Float> chart_data_arr) {
            this.chart_data_arr = chart_data_arr;
        }

        public List<Float> chart_data_arr;
        /**
         * Has no getter or setter and stays 0 unless assigned.
         */
        public int teacher_auth;

        /**
         * Returns class_rate as is; unlike the other rate getters, it does not replace null.
         */
        public String getClass_rate() {
            return class_rate;
        }

        public void setClass_rate(String class_rate) {
            this.class_rate = class_rate;
        }

        /**
         * Null becomes an empty string, so an unset field reads as "" here but as null through the
         * field.
         */
        public String getUnbind_mobile_rate() {
            return unbind_mobile_rate == null ? "" :unbind_mobile_rate;
        }

        public void setUnbind_mobile_rate(String unbind_mobile_rate) {
            this.unbind_mobile_rate = unbind_mobile_rate;
        }

        public String getMake_card_sutdent_num() {
            return make_card_sutdent_num == null ? "" : make_card_sutdent_num;
        }

        public void setMake_card_sutdent_num(String make_card_sutdent_num) {
            this.make_card_sutdent_num = make_card_sutdent_num;
        }

        public String getMake_card_rate() {
            return make_card_rate == null ? "" : make_card_rate;
        }

        public void setMake_card_rate(String make_card_rate) {
            this.make_card_rate = make_card_rate;
        }

        /**
         * Same null-to-empty rule applied to student_num.
         */
        public String getStudent_num() {
            return student_num  == null ? "" : student_num ;
        }

        public void setStudent_num(String student_num) {
            this.student_num = student_num;
        }
    }
}
