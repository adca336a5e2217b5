/*
 * Holds the data of a reply that breaks results down several ways: through canjian_data's
 * status_sex_num list, a child questionnaire list, factor_analysis, and edu stage, grade and room
 * lists. Each count entry pairs a name with zhengchang_num and yichang_num, and most add num;
 * nothing here relates these numbers or checks them. The stage, grade and room lists are two
 * levels deep, with each outer bean wrapping a further list of named entries. CanjianDataBean and
 * FactorAnalysisBean only scope item types; the fields themselves use Canjian_dataBean and
 * Factor_analysisBean.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.YinzizhengtiListBean;
import com.lorlaro.healtht.modules.main.bean.YinzifenleiListBean;

import java.io.Serializable;
import java.util.List;

public class SchoolHeartFileResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private Canjian_dataBean canjian_data;
        /**
         * wenjuan_mode is a bare int with no named constants here; 0 is also what an absent value
         * yields, so the two cases look the same.
         */
        private int wenjuan_mode;
        private List<ChildWenjuanStatusListBean> child_wenjuan_status_list;
        private Factor_analysisBean factor_analysis;
        private List<EduStageStatusListBean> edu_stage_status_list;
        private List<GradeStatusListBean> grade_status_list;
        private List<RoomStatusListBean> room_status_list;

        /**
         * Every getter returns the stored object or null; none supplies an empty default.
         */
        public Canjian_dataBean getCanjian_data() {
            return canjian_data;
        }

        public int getWenjuan_mode() {
            return wenjuan_mode;
        }

        public List<ChildWenjuanStatusListBean> getChild_wenjuan_status_list() {
            return child_wenjuan_status_list;
        }

        public Factor_analysisBean getFactor_analysis() {
            return factor_analysis;
        }

        public List<EduStageStatusListBean> getEdu_stage_status_list() {
            return edu_stage_status_list;
        }

        public List<GradeStatusListBean> getGrade_status_list() {
            return grade_status_list;
        }

        public List<RoomStatusListBean> getRoom_status_list() {
            return room_status_list;
        }

        /**
         * FactorAnalysisBean declares no fields. It exists only as the enclosing scope of
         * ChildWenJuanBean, whose list Factor_analysisBean.child_wenjuan holds.
         */
        public static class FactorAnalysisBean implements Serializable {

            public static class ChildWenJuanBean implements Serializable {

                private String name;
                private String wid;

                public String getName() {
                    return name;
                }

                public String getWid() {
                    return wid;
                }
            }
        }

        /**
         * CanjianDataBean likewise has no fields and only scopes StatusSexNumBean, which is listed
         * in Canjian_dataBean.status_sex_num.
         */
        public static class CanjianDataBean implements Serializable {

            public static class StatusSexNumBean implements Serializable {

                /**
                 * Unlike the other count entries, this one keeps num and both counts as String.
                 * Summing or charting them needs Integer.parseInt and a guard for null or
                 * non-numeric text.
                 */
                private String name;
                private String num;
                private String zhengchang_num;
                private String yichang_num;

                public String getName() {
                    return name;
                }

                public String getNum() {
                    return num;
                }

                public String getZhengchang_num() {
                    return zhengchang_num;
                }

                public String getYichang_num() {
                    return yichang_num;
                }
            }
        }

        /**
         * Counts here are ints and default to 0 when absent, so a missing count cannot be told
         * from a real zero.
         */
        public static class ChildWenjuanStatusListBean implements Serializable {

            private String name;
            private int num;
            private int zhengchang_num;
            private int yichang_num;

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }

            public int getZhengchang_num() {
                return zhengchang_num;
            }

            public int getYichang_num() {
                return yichang_num;
            }
        }

        /**
         * Each outer bean holds only a list, and the named counts live one level down in
         * ListBeanXX. Unlike the grade and room entries, ListBeanXX has no num field.
         */
        public static class EduStageStatusListBean implements Serializable {

            private List<ListBeanXX> list;

            public List<ListBeanXX> getList() {
                return list;
            }

            public static class ListBeanXX implements Serializable {

                private String name;
                private int zhengchang_num;
                private int yichang_num;

                public String getName() {
                    return name;
                }

                public int getZhengchang_num() {
                    return zhengchang_num;
                }

                public int getYichang_num() {
                    return yichang_num;
                }
            }
        }

        public static class GradeStatusListBean implements Serializable {

            private List<ListBeanXXXX> list;

            public List<ListBeanXXXX> getList() {
                return list;
            }

            public static class ListBeanXXXX implements Serializable {

                private String name;
                private int num;
                private int zhengchang_num;
                private int yichang_num;

                public String getName() {
                    return name;
                }

                public int getNum() {
                    return num;
                }

                public int getZhengchang_num() {
                    return zhengchang_num;
                }

                public int getYichang_num() {
                    return yichang_num;
                }
            }
        }

        public static class RoomStatusListBean implements Serializable {

            private List<ListBeanXXXXXX> list;

            public List<ListBeanXXXXXX> getList() {
                return list;
            }

            public static class ListBeanXXXXXX implements Serializable {

                /**
                 * grade_to_edu_stage is an int carried on each room entry; nothing here checks it
                 * against the entries in edu_stage_status_list.
                 */
                private int grade_to_edu_stage;
                private String name;
                private int num;
                private int zhengchang_num;
                private int yichang_num;

                public int getGrade_to_edu_stage() {
                    return grade_to_edu_stage;
                }

                public String getName() {
                    return name;
                }

                public int getNum() {
                    return num;
                }

                public int getZhengchang_num() {
                    return zhengchang_num;
                }

                public int getYichang_num() {
                    return yichang_num;
                }
            }
        }

        /**
         * Canjian_dataBean is the type actually held in canjian_data, and its only content is the
         * status_sex_num list.
         */
        public static class Canjian_dataBean implements Serializable {

            private List<CanjianDataBean.StatusSexNumBean> status_sex_num;

            public List<CanjianDataBean.StatusSexNumBean> getStatus_sex_num() {
                return status_sex_num;
            }
        }

        /**
         * yinzizhengti_list and yinzifenlei_list use the same item types as
         * SchoolHeartFileReasonResponse.DataBean, so code that reads one reply's lists can read
         * these too.
         */
        public static class Factor_analysisBean implements Serializable {

            private List<YinzizhengtiListBean> yinzizhengti_list;
            private List<FactorAnalysisBean.ChildWenJuanBean> child_wenjuan;
            private List<YinzifenleiListBean> yinzifenlei_list;

            public List<YinzizhengtiListBean> getYinzizhengti_list() {
                return yinzizhengti_list;
            }

            public List<FactorAnalysisBean.ChildWenJuanBean> getChild_wenjuan() {
                return child_wenjuan;
            }

            public List<YinzifenleiListBean> getYinzifenlei_list() {
                return yinzifenlei_list;
            }
        }
    }
}
