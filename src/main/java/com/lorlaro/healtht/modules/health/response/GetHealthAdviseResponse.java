/*
 * Models a three-level tree in which data is a list of categories, each category holds named
 * projects, and each project holds advice entries. Each entry carries an advice text, a
 * description, a unit and an initial result, all as strings. Readers walk the getters from the top
 * down and must null-check each list, because nothing here fills defaults.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetHealthAdviseResponse extends BaseResponse implements Serializable {

    private List<CateBean> data;

    public List<CateBean> getData() {
        return data;
    }

    public static class CateBean implements Serializable {

        private String cate_name;
        private List<ProjectBean> list;

        public String getCate_name() {
            return cate_name;
        }

        public List<ProjectBean> getList() {
            return list;
        }

        public static class ProjectBean implements Serializable {

            private String project_name;
            private List<AdviseBean> list;

            public String getProject_name() {
                return project_name;
            }

            public List<AdviseBean> getList() {
                return list;
            }

            /**
             * All four values are strings, so a caller that needs init_result as a number must
             * parse it, and the parse fails on non-numeric text.
             */
            public static class AdviseBean implements Serializable {

                private String advice;
                private String analysis_desc;
                private String unit;
                private String init_result;

                public String getAdvice() {
                    return advice;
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
            }
        }
    }
}
