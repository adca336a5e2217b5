/*
 * Serializable report holder in five parts. record_info holds a name, study year and time range;
 * summary_data holds total, male and female counts; pipe_data holds a score, a level name and a
 * list of levels. grade_data is a list of lists of GradeDataBean, and in project_data each project
 * has levels that each hold num and rate pairs. Fields are read only through getters, and each
 * nested type implements Serializable, so the whole tree serializes together.
 */
package com.lorlaro.healtht.db.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolStandardReportBean implements Serializable {

    private Record_infoBean record_info;
    private Summary_dataBean summary_data;
    private Pipe_dataBean pipe_data;
    /**
     * Two levels: the outer list holds groups, and each inner list holds the GradeDataBean entries
     * of one group.
     */
    private List<List<GradeDataBean>> grade_data;
    private List<ProjectDataBean> project_data;

    public Record_infoBean getRecord_info() {
        return record_info;
    }

    public Summary_dataBean getSummary_data() {
        return summary_data;
    }

    public Pipe_dataBean getPipe_data() {
        return pipe_data;
    }

    public List<List<GradeDataBean>> getGrade_data() {
        return grade_data;
    }

    public List<ProjectDataBean> getProject_data() {
        return project_data;
    }

    /**
     * Has no fields of its own and only hosts LevelListBean. The type stored in the report is
     * Pipe_dataBean, which is easily confused with this one by name.
     */
    public static class PipeDataBean implements Serializable {

        public static class LevelListBean implements Serializable {

            private String color;
            private String level_name;
            /**
             * rate and num are strings here, unlike the numeric num and rate of
             * ProjectDataBean.LevelBean.ListBean.
             */
            private String rate;
            private String num;

            public String getColor() {
                return color;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getRate() {
                return rate;
            }

            public String getNum() {
                return num;
            }
        }
    }

    public static class GradeDataBean implements Serializable {

        /**
         * An int, unlike the string counts in Summary_dataBean.
         */
        private int num;
        private String color;
        private String name;
        private String grade_name;

        public int getNum() {
            return num;
        }

        public String getColor() {
            return color;
        }

        public String getName() {
            return name;
        }

        public String getGrade_name() {
            return grade_name;
        }
    }

    public static class ProjectDataBean implements Serializable {

        private String name;
        private String project_type;
        private List<LevelBean> level;

        public String getName() {
            return name;
        }

        public String getProject_type() {
            return project_type;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        public static class LevelBean implements Serializable {

            private int level;
            private String name;
            /**
             * Refers to the nested LevelBean.ListBean below.
             */
            private List<ListBean> list;
            private String color;

            public int getLevel() {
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

            public static class ListBean implements Serializable {

                private int num;
                /**
                 * A float, whereas LevelListBean keeps its rate as text.
                 */
                private float rate;

                public int getNum() {
                    return num;
                }

                public float getRate() {
                    return rate;
                }
            }
        }
    }

    public static class Record_infoBean implements Serializable {

        private String name;
        private String study_year;
        private String start_time;
        private String end_time;

        public String getName() {
            return name;
        }

        public String getStudy_year() {
            return study_year;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }

    public static class Summary_dataBean implements Serializable {

        /**
         * All three counts are stored as strings.
         */
        private String total_num;
        private String male_total_num;
        private String female_total_num;

        public String getTotal_num() {
            return total_num;
        }

        public String getMale_total_num() {
            return male_total_num;
        }

        public String getFemale_total_num() {
            return female_total_num;
        }
    }

    public static class Pipe_dataBean implements Serializable {

        /**
         * Elements use the nested type of the fieldless PipeDataBean.
         */
        private List<PipeDataBean.LevelListBean> level_list;
        private String score;
        private String level_name;

        public List<PipeDataBean.LevelListBean> getLevel_list() {
            return level_list;
        }

        public String getScore() {
            return score;
        }

        public String getLevel_name() {
            return level_name;
        }
    }
}
