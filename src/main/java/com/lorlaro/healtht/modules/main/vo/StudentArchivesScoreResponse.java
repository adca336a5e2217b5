/*
 * Score archive response parsed with Gson. data holds a semester number plus score_list and
 * score_record, and each of those is split by the JSON keys "1" and "2" into two groups. Each
 * score_list group carries ScoreListBean sheets with a grade, a semester, min/max grade bands and
 * a tree of DetailBean categories. Each score_record group carries per-grade totals and record
 * counts. The "2" groups reuse the element types declared under "1", so both keys share one shape,
 * and DetailBean alone has a setter, for its show flag.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.google.gson.annotations.SerializedName;
import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class StudentArchivesScoreResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Reads 0 when the payload omits it.
         */
        private int semester;
        private ScoreListBeanXX score_list;
        private ScoreRecordBeanXX score_record;

        public int getSemester() {
            return semester;
        }

        public ScoreListBeanXX getScore_list() {
            return score_list;
        }

        public ScoreRecordBeanXX getScore_record() {
            return score_record;
        }

        public static class ScoreListBeanXX implements Serializable {

            @SerializedName("1")
            private _$1Bean _$1;
            /**
             * The key "2" group, whose list holds the same ScoreListBean elements as the "1"
             * group.
             */
            @SerializedName("2")
            private _$2Bean _$2;

            public _$1Bean get_$1() {
                return _$1;
            }

            public _$2Bean get_$2() {
                return _$2;
            }

            public static class _$1Bean implements Serializable {

                /**
                 * Each element is one score sheet, identified by its own grade and semester
                 * fields.
                 */
                private List<ScoreListBean> score_list;

                public List<ScoreListBean> getScore_list() {
                    return score_list;
                }

                public static class ScoreListBean implements Serializable {

                    /**
                     * The grade bands keep min and max as Strings, so parse them before any
                     * numeric comparison.
                     */
                    private List<GradeConfBean> grade_conf;
                    private int grade;
                    private int semester;
                    /**
                     * my_total_score is an int but full_score is a String, so a ratio such as 80
                     * out of "100" needs full_score parsed first.
                     */
                    private int my_total_score;
                    private List<DetailBean> detail;
                    private String full_score;

                    public List<GradeConfBean> getGrade_conf() {
                        return grade_conf;
                    }

                    public int getGrade() {
                        return grade;
                    }

                    public int getSemester() {
                        return semester;
                    }

                    public int getMy_total_score() {
                        return my_total_score;
                    }

                    public List<DetailBean> getDetail() {
                        return detail;
                    }

                    public String getFull_score() {
                        return full_score;
                    }

                    public static class DetailBean implements Serializable {

                        private String my_score;
                        private String full_score;
                        private String cat_name;
                        /**
                         * The fully qualified type resolves to this same DetailBean class, so
                         * categories nest to any depth. A leaf has null or empty children.
                         */
                        private List<DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean> children;
                        /**
                         * The only mutable field. It is false unless the payload contains it or
                         * setShow is called.
                         */
                        private boolean show;

                        public String getMy_score() {
                            return my_score;
                        }

                        public String getFull_score() {
                            return full_score;
                        }

                        public String getCat_name() {
                            return cat_name;
                        }

                        public List<DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean> getChildren() {
                            return children;
                        }

                        public boolean isShow() {
                            return show;
                        }

                        public void setShow(boolean show) {
                            this.show = show;
                        }
                    }

                    public static class GradeConfBean implements Serializable {

                        /**
                         * Band limits are kept as text, and nothing here checks that min does not
                         * exceed max.
                         */
                        private String min;
                        private String max;

                        public String getMin() {
                            return min;
                        }

                        public String getMax() {
                            return max;
                        }
                    }
                }
            }

            public static class _$2Bean implements Serializable {

                /**
                 * Reuses _$1Bean.ScoreListBean, so key "2" sheets have the same fields and nested
                 * DetailBean tree as key "1".
                 */
                private List<_$1Bean.ScoreListBean> score_list;

                public List<_$1Bean.ScoreListBean> getScore_list() {
                    return score_list;
                }
            }
        }

        /**
         * Mirrors ScoreListBeanXX for records. Its nested _$2Bean is a different class from
         * ScoreListBeanXX._$2Bean despite the same simple name, because each is nested in its own
         * outer class.
         */
        public static class ScoreRecordBeanXX implements Serializable {

            /**
             * Same key mapping as in score_list: JSON "1" and "2" land in _$1 and _$2.
             */
            @SerializedName("1")
            private _$1BeanX _$1;
            @SerializedName("2")
            private _$2Bean _$2;

            public _$1BeanX get_$1() {
                return _$1;
            }

            public _$2Bean get_$2() {
                return _$2;
            }

            public static class _$1BeanX implements Serializable {

                private List<ScoreRecordBean> score_record;

                public List<ScoreRecordBean> getScore_record() {
                    return score_record;
                }

                public static class ScoreRecordBean implements Serializable {

                    private int grade;
                    /**
                     * Here my_total_score and full_score are both Strings, unlike in ScoreListBean
                     * where my_total_score is an int. Parse both before arithmetic.
                     */
                    private String my_total_score;
                    private String full_score;
                    private int record_count;
                    private int semester;

                    public int getGrade() {
                        return grade;
                    }

                    public String getMy_total_score() {
                        return my_total_score;
                    }

                    public String getFull_score() {
                        return full_score;
                    }

                    public int getRecord_count() {
                        return record_count;
                    }

                    public int getSemester() {
                        return semester;
                    }
                }
            }

            public static class _$2Bean implements Serializable {

                /**
                 * Reuses _$1BeanX.ScoreRecordBean, so both keys' records share one shape.
                 */
                private List<_$1BeanX.ScoreRecordBean> score_record;

                public List<_$1BeanX.ScoreRecordBean> getScore_record() {
                    return score_record;
                }
            }
        }
    }
}
