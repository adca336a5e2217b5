/*
 * Describes a summary under data. It holds upload and non-upload counts and rates plus a total,
 * all as strings, and a project count. It also holds a three-level list of named groups, items and
 * name-value attributes, a student list, health data, a named xinli group, focus projects, and an
 * is_cross_year int. The nested types only hold values, so callers walk getList at each level and
 * null-check each one.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.FocusProjectBean;
import com.lorlaro.healtht.modules.health.bean.HealthCheckStudentBean;
import com.lorlaro.healtht.modules.health.bean.HealthDataBean;
import com.lorlaro.healtht.modules.health.bean.XinliClassDataBean;

import java.io.Serializable;
import java.util.List;

public class GetSmartRoomGoingResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Counts and rates are strings here, while GetSmartRoomSchoolEndResponse keeps
         * student_total_num as an int, so display code shared by the two must convert.
         */
        private String student_upload_num;
        private String student_upload_rate;
        private String student_un_upload_num;
        private String student_un_upload_rate;
        private String student_total_num;
        private List<ListBeanX> list;
        private String project_num;
        /**
         * The wildcard bound accepts a list of any HealthCheckStudentBean subtype but blocks
         * adding elements through getStudent_list.
         */
        private List<? extends HealthCheckStudentBean> student_list;
        private List<HealthDataBean> health_data;
        private Xinli_dataBean xinli_data;
        private List<FocusProjectBean> focus_project;
        /**
         * An int that reads 0 when absent, so a missing value looks the same as 0.
         */
        private int is_cross_year;

        public String getStudent_upload_num() {
            return student_upload_num;
        }

        public String getStudent_upload_rate() {
            return student_upload_rate;
        }

        public String getStudent_un_upload_num() {
            return student_un_upload_num;
        }

        public String getStudent_un_upload_rate() {
            return student_un_upload_rate;
        }

        public String getStudent_total_num() {
            return student_total_num;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public String getProject_num() {
            return project_num;
        }

        public List<? extends HealthCheckStudentBean> getStudent_list() {
            return student_list;
        }

        public List<HealthDataBean> getHealth_data() {
            return health_data;
        }

        public Xinli_dataBean getXinli_data() {
            return xinli_data;
        }

        public List<FocusProjectBean> getFocus_project() {
            return focus_project;
        }

        public int getIs_cross_year() {
            return is_cross_year;
        }

        /**
         * The outermost level of the list tree, holding a name plus its items.
         */
        public static class ListBeanX implements Serializable {

            private List<ListBean> list;
            private String name;

            public List<ListBean> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public static class ListBean implements Serializable {

                private String name;
                /**
                 * abbr and abbreviation are separate fields, and either may be null independently
                 * of the other.
                 */
                private String abbr;
                private List<AttrBean> attr;
                private String abbreviation;

                public String getName() {
                    return name;
                }

                public String getAbbr() {
                    return abbr;
                }

                public List<AttrBean> getAttr() {
                    return attr;
                }

                public String getAbbreviation() {
                    return abbreviation;
                }

                /**
                 * Each attribute is a name-value pair of strings, and value is not parsed here.
                 */
                public static class AttrBean implements Serializable {

                    private String value;
                    private String name;

                    public String getValue() {
                        return value;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }

        public static class Xinli_dataBean implements Serializable {

            /**
             * The element type is XinliClassDataBean.ListBeanX from the bean package, not the
             * ListBeanX nested in this class, even though the simple names match.
             */
            private List<XinliClassDataBean.ListBeanX> list;
            private String name;

            public List<XinliClassDataBean.ListBeanX> getList() {
                return list;
            }

            public String getName() {
                return name;
            }
        }
    }
}
