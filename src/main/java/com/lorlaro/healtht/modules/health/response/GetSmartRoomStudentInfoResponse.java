/*
 * Describes one student under data: a student info object holding only a name, and health data
 * grouped by jiancha_type. Each group holds items with a name, an abbreviation, exists_jc, and
 * analysis and initial results, and each item holds attribute entries. Values stay as strings
 * except attr_type, so callers parse them as needed.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.GetHealthResultNewResponse;

import java.io.Serializable;
import java.util.List;

public class GetSmartRoomStudentInfoResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private Student_infoBean student_info;
        private List<HealthDataBean> health_data;

        public Student_infoBean getStudent_info() {
            return student_info;
        }

        public List<HealthDataBean> getHealth_data() {
            return health_data;
        }

        /**
         * Nested here, so it is a different type from the HealthDataBean in the bean package that
         * the other GetSmartRoom responses use.
         */
        public static class HealthDataBean implements Serializable {

            private String jiancha_type;
            private List<ListBeanX> list;

            public String getJiancha_type() {
                return jiancha_type;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX implements Serializable {

                /**
                 * A string, not a boolean, so any flag check on it is a text comparison made by
                 * the caller.
                 */
                private String exists_jc;
                private String name;
                private List<ListBean> list;
                private String abbreviation;
                private String analysis_result;
                private String init_result;

                public String getExists_jc() {
                    return exists_jc;
                }

                public String getName() {
                    return name;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public String getAbbreviation() {
                    return abbreviation;
                }

                public String getAnalysis_result() {
                    return analysis_result;
                }

                public String getInit_result() {
                    return init_result;
                }

                public static class ListBean implements Serializable {

                    private String analysis_desc;
                    /**
                     * The only int among these attribute values; it reads 0 when absent, so a type
                     * of 0 and a missing type look alike.
                     */
                    private int attr_type;
                    private String init_result;
                    private String unit;
                    /**
                     * content and image are public with no getters, so callers read them directly.
                     */
                    public String content;
                    public String image;
                    private String attr_name;
                    /**
                     * Public with no getter, and typed to a ListBean nested four levels deep in
                     * GetHealthResultNewResponse from the physicaltest module, so any change to
                     * that class's nesting breaks this field.
                     */
                    public List<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean> mouth;

                    public String getAnalysis_desc() {
                        return analysis_desc;
                    }

                    public int getAttr_type() {
                        return attr_type;
                    }

                    public String getInit_result() {
                        return init_result;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public String getAttr_name() {
                        return attr_name;
                    }
                }
            }
        }

        public static class Student_infoBean implements Serializable {

            private String student_name;

            public String getStudent_name() {
                return student_name;
            }
        }
    }
}
