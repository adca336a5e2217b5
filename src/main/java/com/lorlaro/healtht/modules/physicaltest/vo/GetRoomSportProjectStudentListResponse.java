/*
 * Read-only response for one project's students in a room: data carries the selectable records,
 * the teacher's rooms with their project lists, the project type, the room, grade and record
 * strings, and a student list with each student's val. Every field comes from deserialization
 * only, and absent ones read as null.
 */
package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyRecordBean;
import com.lorlaro.healtht.modules.physicaltest.bean.ProjectListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetRoomSportProjectStudentListResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Wildcard list of PhyRecordBean, read as that type; nothing but null can be added to it.
         */
        private List<? extends PhyRecordBean> record_list;
        private List<Teacher_roomsBean> teacher_rooms;
        private String project_type;
        private String room_id;
        private String grade;
        private String record_id;
        private List<StudentListBean> student_list;

        public List<? extends PhyRecordBean> getRecord_list() {
            return record_list;
        }

        public List<Teacher_roomsBean> getTeacher_rooms() {
            return teacher_rooms;
        }

        public String getProject_type() {
            return project_type;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getGrade() {
            return grade;
        }

        public String getRecord_id() {
            return record_id;
        }

        public List<StudentListBean> getStudent_list() {
            return student_list;
        }

        /**
         * id is a string here, unlike the int id of PhyRecordBean, and val is kept as text.
         */
        public static class StudentListBean implements Serializable {

            private String name;
            private String student_no;
            private String id;
            private String val;

            public String getName() {
                return name;
            }

            public String getStudent_no() {
                return student_no;
            }

            public String getId() {
                return id;
            }

            public String getVal() {
                return val;
            }
        }

        /**
         * Same shape as GetRoomSportAnalysisResponse's Teacher_roomsBean plus a project_list, and
         * a separate class, so the two are not interchangeable.
         */
        public static class Teacher_roomsBean implements Serializable {

            private String name;
            private String grade;
            private ArrayList<RoomBean> room;
            /**
             * Wildcard over ProjectListBean, so elements read as that type and the list accepts no
             * additions but null.
             */
            private List<? extends ProjectListBean> project_list;

            public String getName() {
                return name;
            }

            public String getGrade() {
                return grade;
            }

            public ArrayList<RoomBean> getRoom() {
                return room;
            }

            public List<? extends ProjectListBean> getProject_list() {
                return project_list;
            }
        }
    }
}
