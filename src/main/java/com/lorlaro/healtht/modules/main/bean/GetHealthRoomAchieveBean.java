/*
 * Response type extending BaseResponse. Its data holds a total and a list of tasks, and each task
 * carries its own sub-items and a list of ProjectNameBean entries. Every field in the tree has
 * only a getter, so values can be read but not changed through these classes. Each nested list is
 * returned as stored and is null until set.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetHealthRoomAchieveBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<TaskListBean> task_list;
        /**
         * The total is a String, so it must be parsed before any arithmetic or comparison.
         */
        private String total;

        public List<TaskListBean> getTask_list() {
            return task_list;
        }

        public String getTotal() {
            return total;
        }

        public static class TaskListBean implements Serializable {

            /**
             * Each sub-item keeps name, val, rate, color and level_name, all as Strings.
             */
            private List<SubListBean> sub_list;
            private String end_time;
            private String name;
            private String smart_mode;
            private List<ProjectNameBean> project_name;
            private String sync_info;
            private String report_state;
            private String grade_room;
            private String state;
            private String id;
            private String quest_id;
            /**
             * is_cross_year and health_num are the only int fields in a task. They read 0 when
             * unset, while every String field, including ids and times, reads null.
             */
            private int is_cross_year;
            private String record_id;
            private String titai_id;
            private String start_time;
            /**
             * start_time, end_time and create_time are plain strings; no format is enforced here.
             */
            private String create_time;
            private int health_num;

            public List<SubListBean> getSub_list() {
                return sub_list;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getName() {
                return name;
            }

            public String getSmart_mode() {
                return smart_mode;
            }

            public List<ProjectNameBean> getProject_name() {
                return project_name;
            }

            public String getSync_info() {
                return sync_info;
            }

            public String getReport_state() {
                return report_state;
            }

            public String getGrade_room() {
                return grade_room;
            }

            public String getState() {
                return state;
            }

            public String getId() {
                return id;
            }

            public String getQuest_id() {
                return quest_id;
            }

            public int getIs_cross_year() {
                return is_cross_year;
            }

            public String getRecord_id() {
                return record_id;
            }

            public String getTitai_id() {
                return titai_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getHealth_num() {
                return health_num;
            }

            public static class SubListBean implements Serializable {

                private String name;
                private String val;
                private String rate;
                /**
                 * The color is a String whose format is not checked here, so any parsing happens
                 * where it is used.
                 */
                private String color;
                private String level_name;

                public String getName() {
                    return name;
                }

                public String getVal() {
                    return val;
                }

                public String getRate() {
                    return rate;
                }

                public String getColor() {
                    return color;
                }

                public String getLevel_name() {
                    return level_name;
                }
            }
        }
    }
}
