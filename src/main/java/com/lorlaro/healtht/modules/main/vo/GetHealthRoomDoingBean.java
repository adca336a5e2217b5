/*
 * A BaseResponse subclass despite its Bean name. Its data holds a total string and a task_list,
 * where each task carries a name, times, mode and state as strings, a list of ProjectNameBean
 * project names, an int health_num and several ids. Every level exposes only getters.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.main.bean.ProjectNameBean;

import java.io.Serializable;
import java.util.List;

public class GetHealthRoomDoingBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Kept as a string, and nothing in this class ties it to the size of task_list.
         */
        private String total;
        private List<TaskListBean> task_list;

        public String getTotal() {
            return total;
        }

        public List<TaskListBean> getTask_list() {
            return task_list;
        }

        public static class TaskListBean implements Serializable {

            private String name;
            private String start_time;
            private String smart_mode;
            /**
             * A task can name several projects. This list is null, not empty, when the field is
             * missing.
             */
            private List<ProjectNameBean> project_name;
            private String grade_room;
            /**
             * A string, so any check on the state has to compare strings rather than numbers.
             */
            private String state;
            private String id;
            private String quest_id;
            /**
             * The only numeric field of a task; it defaults to 0 when absent.
             */
            private int health_num;
            private String create_time;

            public String getName() {
                return name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getSmart_mode() {
                return smart_mode;
            }

            public List<ProjectNameBean> getProject_name() {
                return project_name;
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

            public int getHealth_num() {
                return health_num;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
