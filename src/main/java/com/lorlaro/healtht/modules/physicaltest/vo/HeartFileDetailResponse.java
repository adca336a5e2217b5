/*
 * Read-only response tree for one questionnaire result. data carries the result's own score,
 * level, info, status and timing, a list of factor results, a question list and a list of
 * wenjuan_child sections; each section repeats the pattern with its own yinzi_list, question list,
 * score, level and int status. Two separate QuestionListBean classes and two OptionsBean classes
 * exist, one set under DataBean and one under WenjuanChildBean, with slightly different fields.
 * Everything is set by deserialization only, so absent strings and lists read as null and absent
 * ints as 0.
 */
package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class HeartFileDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every part of this holder can be null on its own, so check each list before iterating.
     */
    public static class DataBean implements Serializable {

        private String create_time;
        /**
         * An int here, while each question carries both an int use_time and a string use_time_str.
         */
        private int use_time;
        private List<StudentFactorBean> student_factor;
        private String title;
        /**
         * Inside DataBean this name resolves to DataBean.QuestionListBean, which has img and typed
         * options.
         */
        private List<QuestionListBean> question_list;
        private String name;
        private String mode;
        private String score;
        private String level;
        private String info;
        /**
         * A string at this level but an int in WenjuanChildBean, so code that handles both must
         * treat them differently.
         */
        private String status;
        private List<WenjuanChildBean> wenjuan_child;

        public String getCreate_time() {
            return create_time;
        }

        public int getUse_time() {
            return use_time;
        }

        public List<StudentFactorBean> getStudent_factor() {
            return student_factor;
        }

        public String getTitle() {
            return title;
        }

        public List<QuestionListBean> getQuestion_list() {
            return question_list;
        }

        public String getName() {
            return name;
        }

        public String getMode() {
            return mode;
        }

        public String getScore() {
            return score;
        }

        public String getLevel() {
            return level;
        }

        public String getInfo() {
            return info;
        }

        public String getStatus() {
            return status;
        }

        public List<WenjuanChildBean> getWenjuan_child() {
            return wenjuan_child;
        }

        /**
         * One child section; a section-level score and level sit beside its own factor list and
         * questions.
         */
        public static class WenjuanChildBean implements Serializable {

            private String info;
            private List<YinziListBean> yinzi_list;
            private String title;
            /**
             * Within WenjuanChildBean the simple name QuestionListBean resolves to the nested
             * WenjuanChildBean.QuestionListBean, not DataBean.QuestionListBean, because the member
             * class in the nearer scope shadows the outer one.
             */
            private List<QuestionListBean> question_list;
            private String score;
            private String level;
            /**
             * An int, unlike DataBean.status, so a missing value reads as 0.
             */
            private int status;

            public String getInfo() {
                return info;
            }

            public List<YinziListBean> getYinzi_list() {
                return yinzi_list;
            }

            public String getTitle() {
                return title;
            }

            public List<QuestionListBean> getQuestion_list() {
                return question_list;
            }

            public String getScore() {
                return score;
            }

            public String getLevel() {
                return level;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Section question: has desc but no img, and its OptionsBean carries content only,
             * without the type field of DataBean's options.
             */
            public static class QuestionListBean implements Serializable {

                private String type;
                private String title;
                private String init_result;
                private List<OptionsBean> options;
                private String desc;
                private String use_time_str;
                private String score;
                /**
                 * Both an int use_time and a string use_time_str are kept, so each can be read
                 * without converting the other.
                 */
                private int use_time;

                public String getType() {
                    return type;
                }

                public String getTitle() {
                    return title;
                }

                public String getInit_result() {
                    return init_result;
                }

                public List<OptionsBean> getOptions() {
                    return options;
                }

                public String getDesc() {
                    return desc;
                }

                public String getUse_time_str() {
                    return use_time_str;
                }

                public String getScore() {
                    return score;
                }

                public int getUse_time() {
                    return use_time;
                }

                public static class OptionsBean implements Serializable {

                    private String content;

                    public String getContent() {
                        return content;
                    }
                }
            }

            /**
             * Same field names as StudentFactorBean, but factor_status is a string here and an int
             * there, so the two cannot be copied field for field without conversion.
             */
            public static class YinziListBean implements Serializable {

                private String factor_name;
                private String factor_score;
                private String factor_level;
                private String factor_color;
                private String factor_info;
                private String factor_status;

                public String getFactor_name() {
                    return factor_name;
                }

                public String getFactor_score() {
                    return factor_score;
                }

                public String getFactor_level() {
                    return factor_level;
                }

                public String getFactor_color() {
                    return factor_color;
                }

                public String getFactor_info() {
                    return factor_info;
                }

                public String getFactor_status() {
                    return factor_status;
                }
            }
        }

        /**
         * Factor result at the top level; factor_status is a primitive int defaulting to 0 when
         * absent.
         */
        public static class StudentFactorBean implements Serializable {

            private String factor_name;
            private String factor_score;
            private String factor_level;
            private String factor_color;
            private String factor_info;
            private int factor_status;

            public String getFactor_name() {
                return factor_name;
            }

            public String getFactor_score() {
                return factor_score;
            }

            public String getFactor_level() {
                return factor_level;
            }

            public String getFactor_color() {
                return factor_color;
            }

            public String getFactor_info() {
                return factor_info;
            }

            public int getFactor_status() {
                return factor_status;
            }
        }

        /**
         * Top-level question; adds img, and its options carry a type beside their content.
         */
        public static class QuestionListBean implements Serializable {

            private String title;
            private String use_time_str;
            private String img;
            private String init_result;
            private String type;
            private List<OptionsBean> options;
            private String score;
            private int use_time;

            public String getTitle() {
                return title;
            }

            public String getUse_time_str() {
                return use_time_str;
            }

            public String getImg() {
                return img;
            }

            public String getInit_result() {
                return init_result;
            }

            public String getType() {
                return type;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public String getScore() {
                return score;
            }

            public int getUse_time() {
                return use_time;
            }

            /**
             * Option with type and content; distinct from
             * WenjuanChildBean.QuestionListBean.OptionsBean, which has content only.
             */
            public static class OptionsBean implements Serializable {

                private String type;
                private String content;

                public String getType() {
                    return type;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
