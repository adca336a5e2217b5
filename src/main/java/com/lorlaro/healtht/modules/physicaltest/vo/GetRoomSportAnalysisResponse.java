/*
 * Read-only response for a room's sport analysis. Its data holds selectable records, per-category
 * level breakdowns, a survey list, a room-wide score and level, record_id, room_id and grade
 * strings, the teacher's rooms and a student list. Level breakdowns nest three deep: each
 * AnalysisListBean has LevelBean entries, and each LevelBean has ListBean num and rate pairs. All
 * values come from deserialization only and read as null when absent.
 */
package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.physicaltest.bean.AnalysisSurveyBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyRecordBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetRoomSportAnalysisResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Uses the shared PhyRecordBean, the same element type as the project student list
         * response's record_list.
         */
        private List<PhyRecordBean> record_list;
        private List<AnalysisListBean> analysis_list;
        /**
         * Reuses AnalysisSurveyBean, whose entries carry color, level name and rate.
         */
        private List<AnalysisSurveyBean> analysis_survey;
        private Sports_dataBean sports_data;
        /**
         * record_id, room_id and grade are strings, while PhyRecordBean.id is an int, so matching
         * them against record_list entries needs a conversion.
         */
        private String record_id;
        private String room_id;
        private String grade;
        private List<Teacher_roomsBean> teacher_rooms;
        private List<StudentListBean> student_list;

        public List<PhyRecordBean> getRecord_list() {
            return record_list;
        }

        public List<AnalysisListBean> getAnalysis_list() {
            return analysis_list;
        }

        public List<AnalysisSurveyBean> getAnalysis_survey() {
            return analysis_survey;
        }

        public Sports_dataBean getSports_data() {
            return sports_data;
        }

        public String getRecord_id() {
            return record_id;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getGrade() {
            return grade;
        }

        public List<Teacher_roomsBean> getTeacher_rooms() {
            return teacher_rooms;
        }

        public List<StudentListBean> getStudent_list() {
            return student_list;
        }

        /**
         * One category; type is a string, so comparing it needs equals rather than ==.
         */
        public static class AnalysisListBean implements Serializable {

            private String name;
            private String type;
            private List<LevelBean> level;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public List<LevelBean> getLevel() {
                return level;
            }

            public static class LevelBean implements Serializable {

                private String level;
                private String name;
                private List<ListBean> list;
                private String color;

                public String getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public String getColor() {
                    return color;
                }

                /**
                 * num and rate are both strings, so totals or percentages must be parsed before
                 * arithmetic.
                 */
                public static class ListBean implements Serializable {

                    private String num;
                    private String rate;

                    public String getNum() {
                        return num;
                    }

                    public String getRate() {
                        return rate;
                    }
                }
            }
        }

        /**
         * student_id is a string here, while StudentHealthPhyRecordBean keeps student_id as an
         * int.
         */
        public static class StudentListBean implements Serializable {

            private String student_name;
            private String level_name;
            private String score;
            private String student_id;

            public String getStudent_name() {
                return student_name;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getScore() {
                return score;
            }

            public String getStudent_id() {
                return student_id;
            }
        }

        /**
         * Room-level score and level name, both strings.
         */
        public static class Sports_dataBean implements Serializable {

            private String score;
            private String level_name;

            public String getScore() {
                return score;
            }

            public String getLevel_name() {
                return level_name;
            }
        }

        /**
         * Distinct from the empty TeacherRooms bean and from the Teacher_roomsBean of the project
         * student list response, which adds project_list; room is typed as ArrayList rather than
         * List.
         */
        public static class Teacher_roomsBean implements Serializable {

            private String name;
            private String grade;
            private ArrayList<RoomBean> room;

            public String getName() {
                return name;
            }

            public String getGrade() {
                return grade;
            }

            public ArrayList<RoomBean> getRoom() {
                return room;
            }
        }
    }
}
