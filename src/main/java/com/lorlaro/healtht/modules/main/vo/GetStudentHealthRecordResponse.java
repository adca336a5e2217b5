/*
 * Response for a room's student records, with every field public. data holds the student list, the
 * selected room_id and year, the available rooms grouped by grade, and the year options, each with
 * a numeric year and a display name.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.login.beans.RoomBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetStudentHealthRecordResponse extends BaseResponse implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<ListBean> list;
        /**
         * Both ints, which default to 0 when absent.
         */
        public int room_id;
        public int year;
        public List<RoomsBean> rooms;
        public List<SelectYearBean> select_year;

        public static class ListBean implements Serializable {

            public String student_id;
            public String student_name;
            public String student_sex;
            public String head_img;
            public int archives_num;
            public int sports_num;
            public int xinli_num;
            /**
             * The counts are ints and read as 0 when absent.
             */
            public int jianyi_red_num;

            /**
             * The only getter in the class, even though the field is also public.
             */
            public String getStudent_id() {
                return student_id;
            }
        }

        public static class RoomsBean implements Serializable {

            public String grade;
            /**
             * Declared as ArrayList, matching the room lists in GetActivityAttendanceInfoResponse.
             */
            public ArrayList<RoomBean> list;
        }

        public static class SelectYearBean implements Serializable {

            public int year;
            public String name;
        }
    }
}
