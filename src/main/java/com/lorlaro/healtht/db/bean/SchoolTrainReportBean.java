/*
 * Serializable holder for a training report. It has a record name and time range, completion and
 * reach rates, and done and undone student counts, all as strings. It also holds a list of
 * TaskProjectInfoBean entries and a list of GradeRoomTypeBean entries, each with its own
 * room_project list of RoomProjectBean. Fields are read only through getters, and each nested type
 * is Serializable, so the whole tree serializes together.
 */
package com.lorlaro.healtht.db.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolTrainReportBean implements Serializable {

    private String start_time;
    private String end_time;
    private String record_name;
    private String student_complete_rate;
    private String student_reach_rate;
    private String done_student_num;
    private String undo_student_num;
    private List<TaskProjectInfoBean> task_project_info;
    /**
     * The wildcard lets callers read entries as GradeRoomTypeBean but not add to the list through
     * this getter.
     */
    private List<? extends GradeRoomTypeBean> grade_room_type;

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getRecord_name() {
        return record_name;
    }

    public String getStudent_complete_rate() {
        return student_complete_rate;
    }

    public String getStudent_reach_rate() {
        return student_reach_rate;
    }

    public String getDone_student_num() {
        return done_student_num;
    }

    public String getUndo_student_num() {
        return undo_student_num;
    }

    public List<TaskProjectInfoBean> getTask_project_info() {
        return task_project_info;
    }

    public List<? extends GradeRoomTypeBean> getGrade_room_type() {
        return grade_room_type;
    }

    public static class GradeRoomTypeBean implements Serializable {

        private String grade_name;
        private String room_name;
        private String room_do_student;
        private String room_undo_student;
        /**
         * Text here, while the rates in RoomProjectBean and TaskProjectInfoBean are floats.
         */
        private String student_rate;
        private List<RoomProjectBean> room_project;

        public String getGrade_name() {
            return grade_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getRoom_do_student() {
            return room_do_student;
        }

        public String getRoom_undo_student() {
            return room_undo_student;
        }

        public String getStudent_rate() {
            return student_rate;
        }

        public List<RoomProjectBean> getRoom_project() {
            return room_project;
        }

        /**
         * A name with a float rate; each room keeps a list of these in room_project.
         */
        public static class RoomProjectBean implements Serializable {

            private float rate;
            private String name;

            public float getRate() {
                return rate;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class TaskProjectInfoBean implements Serializable {

        private String color;
        private float rate;
        private String name;

        public String getColor() {
            return color;
        }

        public float getRate() {
            return rate;
        }

        public String getName() {
            return name;
        }
    }
}
