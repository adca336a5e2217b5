/*
 * Read-only response tree for a health result: data holds a record header and a list of
 * categories, each category holds items, each item holds detail entries, and each entry can hold
 * HealthResultChildCateRemoteBean rows. No class here has setters or constructors, so every value
 * arrives by deserialization; absent strings and lists read as null and absent ints as 0. Readers
 * walk data, then health_data, then each nested list in turn, checking for null at each level.
 */
package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthResultChildCateRemoteBean;

import java.io.Serializable;
import java.util.List;

public class GetHealthResultNewResponse extends BaseResponse implements Serializable {

    /**
     * Stays null unless deserialization sets it, so check it before walking the tree.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Bundles the record header and the category list; either may be null on its own.
     */
    public static class DataBean implements Serializable {

        private List<HealthDataBean> health_data;
        private RecordBean record;

        public List<HealthDataBean> getHealth_data() {
            return health_data;
        }

        public RecordBean getRecord() {
            return record;
        }

        /**
         * Top level of the tree; unnormal_project_num is a primitive int, so a missing count reads
         * as 0, not null.
         */
        public static class HealthDataBean implements Serializable {

            private int unnormal_project_num;
            private String name;
            private String abbreviation;
            private List<ListBeanX> list;
            private String msg;

            public int getUnnormal_project_num() {
                return unnormal_project_num;
            }

            public String getName() {
                return name;
            }

            public String getAbbreviation() {
                return abbreviation;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public String getMsg() {
                return msg;
            }

            /**
             * Second level; outside its enclosing classes it is named through them, as
             * DataBean.HealthDataBean.ListBeanX, and its nested ListBean is named the same way.
             */
            public static class ListBeanX implements Serializable {

                private String name;
                private String info;
                private String content;
                private String tips;
                /**
                 * ismatch is text and use_xy_new_normal an int defaulting to 0; neither is turned
                 * into a boolean here.
                 */
                private String ismatch;
                private int use_xy_new_normal;
                private String analysis_result;
                private String analysis_val;
                private String abbreviation;
                private List<ListBean> list;

                public String getName() {
                    return name;
                }

                public String getInfo() {
                    return info;
                }

                public String getContent() {
                    return content;
                }

                public String getTips() {
                    return tips;
                }

                public String getIsmatch() {
                    return ismatch;
                }

                public int getUse_xy_new_normal() {
                    return use_xy_new_normal;
                }

                public String getAnalysis_result() {
                    return analysis_result;
                }

                public String getAnalysis_val() {
                    return analysis_val;
                }

                public String getAbbreviation() {
                    return abbreviation;
                }

                public List<ListBean> getList() {
                    return list;
                }

                /**
                 * Third level; besides its getters it exposes mark_url and content as public
                 * fields with no accessors, read directly.
                 */
                public static class ListBean implements Serializable {

                    /**
                     * Values such as normal_val, unit and val are strings, so any comparison
                     * against the normal value needs parsing first.
                     */
                    private String normal_val;
                    private String val_desc;
                    private String other_info;
                    private String init_result;
                    private String unit;
                    private String analysis_remark;
                    private String analysis_desc;
                    /**
                     * Fourth level, using the shared HealthResultChildCateRemoteBean rather than
                     * another nested class.
                     */
                    private List<HealthResultChildCateRemoteBean> list;
                    private String name;
                    private String val;
                    private String analysis_result;
                    private String info;
                    public String mark_url;
                    /**
                     * A list of strings here, while content in ListBeanX above is a single string.
                     */
                    public List<String> content;

                    public String getNormal_val() {
                        return normal_val;
                    }

                    public String getVal_desc() {
                        return val_desc;
                    }

                    public String getOther_info() {
                        return other_info;
                    }

                    public String getInit_result() {
                        return init_result;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public String getAnalysis_remark() {
                        return analysis_remark;
                    }

                    public String getAnalysis_desc() {
                        return analysis_desc;
                    }

                    public List<HealthResultChildCateRemoteBean> getList() {
                        return list;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getVal() {
                        return val;
                    }

                    public String getAnalysis_result() {
                        return analysis_result;
                    }

                    public String getInfo() {
                        return info;
                    }
                }
            }
        }

        /**
         * Record header with its name and a time, both kept as strings.
         */
        public static class RecordBean implements Serializable {

            private String ceeate_time;
            private String record_name;

            public String getCeeate_time() {
                return ceeate_time;
            }

            public String getRecord_name() {
                return record_name;
            }
        }
    }
}
