/*
 * Response type extending BaseResponse. Its data holds a list of projects, a list of
 * questionnaires, a project string and two int flags. Each project has child items, and both
 * levels carry an int selected value with a setter. These are the only writable fields in the
 * file, so selection state is changed on these objects in place.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ItemInfoBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ProjectListBean> project_list;
        private List<WenjuanListBean> wenjuan_list;
        /**
         * is_record and is_titai read 0 when unset; their meaning is not fixed here.
         */
        private int is_record;
        private String project;
        private int is_titai;

        public List<ProjectListBean> getProject_list() {
            return project_list;
        }

        public List<WenjuanListBean> getWenjuan_list() {
            return wenjuan_list;
        }

        public int getIs_record() {
            return is_record;
        }

        public String getProject() {
            return project;
        }

        public int getIs_titai() {
            return is_titai;
        }

        public static class ProjectListBean implements Serializable {

            /**
             * An int, not a boolean. setSelected stores any value given, with no check that it is
             * 0 or 1.
             */
            private int selected;
            private String id;
            private List<ChildBean> child;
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

            public List<ChildBean> getChild() {
                return child;
            }

            public String getName() {
                return name;
            }

            public static class ChildBean implements Serializable {

                /**
                 * Child selection is separate from the parent's; setting one leaves the other
                 * unchanged.
                 */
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

        public static class WenjuanListBean implements Serializable {

            private String id;
            private String title;
            /**
             * The question count is kept as a String and needs parsing before use as a number.
             */
            private String q_cnt;
            private String cover;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getQ_cnt() {
                return q_cnt;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
