/*
 * Response model for a task's info: BaseResponse supplies the shared response fields, and data
 * nests one SmartRecordBean plus two room lists. SchoolRoomListBean groups ChildBean entries under
 * a name, and both levels carry a mutable int selected, the only values callers can change after
 * parsing. Every class is Serializable, so the whole tree can go into a Bundle or Intent, provided
 * each List instance it holds is serializable as well.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class TaskInfoBean extends BaseResponse implements Serializable {

    /**
     * Null when the response has no data, so check getData() before reading the record or the
     * lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Getter-only payload; its three members are independent, and any of them may be null when
     * absent from the response.
     */
    public static class DataBean implements Serializable {

        private SmartRecordBean smart_record;
        private List<SmartroomListBean> smartroom_list;
        private List<SchoolRoomListBean> school_room_list;

        public SmartRecordBean getSmart_record() {
            return smart_record;
        }

        public List<SmartroomListBean> getSmartroom_list() {
            return smartroom_list;
        }

        public List<SchoolRoomListBean> getSchool_room_list() {
            return school_room_list;
        }

        /**
         * selected has a setter, so a group's selection can change locally after parsing; a group
         * and its children keep separate selected flags, and nothing here keeps them in step.
         */
        public static class SchoolRoomListBean implements Serializable {

            private List<ChildBean> child;
            private int selected;
            private String name;

            public List<ChildBean> getChild() {
                return child;
            }

            public int getSelected() {
                return selected;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }

            public String getName() {
                return name;
            }

            /**
             * Leaf entry of a group, identified by a String id, whose selected flag is set apart
             * from the parent's.
             */
            public static class ChildBean implements Serializable {

                private int selected;
                private String id;
                private String name;

                public int getSelected() {
                    return selected;
                }

                public void setSelected(int selected) {
                    this.selected = selected;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * Read-only settings of the smart record; only is_titai and is_xinli are ints, and the ids
         * and state are strings, so comparisons on them need string equality.
         */
        public static class SmartRecordBean implements Serializable {

            private String smart_id;
            private String rooms;
            private String project_id;
            private String smart_mode;
            private int is_titai;
            private int is_xinli;
            private String wenjuan_answer_type;
            private String state;
            private String old_wenjuan_id;
            private String wenjuan_id;
            private String name;

            public String getSmart_id() {
                return smart_id;
            }

            public String getRooms() {
                return rooms;
            }

            public String getProject_id() {
                return project_id;
            }

            public String getSmart_mode() {
                return smart_mode;
            }

            public int getIs_titai() {
                return is_titai;
            }

            public int getIs_xinli() {
                return is_xinli;
            }

            public String getWenjuan_answer_type() {
                return wenjuan_answer_type;
            }

            public String getState() {
                return state;
            }

            public String getOld_wenjuan_id() {
                return old_wenjuan_id;
            }

            public String getWenjuan_id() {
                return wenjuan_id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Minimal id and name pair for each entry of smartroom_list.
         */
        public static class SmartroomListBean implements Serializable {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
