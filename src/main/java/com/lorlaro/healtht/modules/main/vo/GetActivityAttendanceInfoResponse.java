/*
 * Response for attendance data, exposed as the public data field. The top-level DataBean pairs a
 * map of RoomBean lists keyed by string with a list of group records. Each record is a
 * JoinInfoBean.DataBean holding a name, counts kept as strings, an int rate and its students, each
 * with a name, an id and an int is_attendance flag. Two nested classes share the name DataBean, so
 * the record type must be written with its JoinInfoBean qualifier.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.login.beans.RoomBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetActivityAttendanceInfoResponse extends BaseResponse implements Serializable {

    public DataBean data;

    /**
     * Declares no fields; it only serves as the outer name for the group record class below.
     */
    public static class JoinInfoBean implements Serializable {

        /**
         * Not the same class as the top-level DataBean further down, even though the simple name
         * is the same.
         */
        public static class DataBean implements Serializable {

            private String name;
            private String total_num;
            private String absenteeism;
            private String attendance;
            /**
             * The only numeric field here; the head counts next to it are strings and must be
             * parsed before any arithmetic.
             */
            private int rate;
            private List<StudentListBean> student_list;

            public String getName() {
                return name;
            }

            public String getTotal_num() {
                return total_num;
            }

            public String getAbsenteeism() {
                return absenteeism;
            }

            public String getAttendance() {
                return attendance;
            }

            public int getRate() {
                return rate;
            }

            public List<StudentListBean> getStudent_list() {
                return student_list;
            }

            public static class StudentListBean implements Serializable {

                private String name;
                private String id;
                /**
                 * An int flag that defaults to 0 when absent.
                 */
                private int is_attendance;

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }

                public int getIs_attendance() {
                    return is_attendance;
                }
            }
        }
    }

    public static class DataBean implements Serializable {

        /**
         * Map values are ArrayList, not List, so code that needs an ArrayList can use them without
         * copying.
         */
        private Map<String,ArrayList<RoomBean>> rooms;
        /**
         * Because of the wildcard, this list can be read but nothing except null can be added to
         * it.
         */
        private List<? extends JoinInfoBean.DataBean> list;

        public Map<String,ArrayList<RoomBean>> getRooms() {
            return rooms;
        }

        public List<? extends JoinInfoBean.DataBean> getList() {
            return list;
        }
    }
}
