/*
 * Models a category, project and item tree for one record's results. Data is a list of categories,
 * each with a name and an int id, and each category holds named projects. Each project's items
 * carry analysis result, description, unit and initial result strings, plus normal-range data.
 * Callers descend through getList at each level and must null-check every list.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.NormalData;
import com.lorlaro.healtht.modules.health.bean.NormalMinMax;

import java.io.Serializable;
import java.util.List;

public class GetHealthRecordResultInfoResponse extends BaseResponse implements Serializable {

    private List<CateBean> data;

    public List<CateBean> getData() {
        return data;
    }

    public static class CateBean implements Serializable {

        private String cate_name;
        /**
         * Reads 0 when missing, so an id of 0 cannot be told apart from an absent id.
         */
        private int cate_id;
        private List<ProjectBean> list;

        public String getCate_name() {
            return cate_name;
        }

        public int getCate_id() {
            return cate_id;
        }

        public List<ProjectBean> getList() {
            return list;
        }

        public static class ProjectBean implements Serializable {

            private String project_name;
            private List<ListBean> list;

            public String getProject_name() {
                return project_name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean implements Serializable {

                /**
                 * A String here, while GetHealthInfoResponse keeps analysis_result as an int.
                 */
                private String analysis_result;
                private String analysis_desc;
                private String unit;
                private String init_result;
                /**
                 * Normal-range information comes in two shapes, a list of NormalData and a single
                 * NormalMinMax, and either may be null independently of the other.
                 */
                private List<NormalData> normal_data;
                private NormalMinMax normal_min_max;

                public String getAnalysis_result() {
                    return analysis_result;
                }

                public String getAnalysis_desc() {
                    return analysis_desc;
                }

                public String getUnit() {
                    return unit;
                }

                public String getInit_result() {
                    return init_result;
                }

                public List<NormalData> getNormal_data() {
                    return normal_data;
                }

                public NormalMinMax getNormal_min_max() {
                    return normal_min_max;
                }
            }
        }
    }
}
