/*
 * Holds statistics as a tree of plain serializable beans. The outer response carries one
 * DataBeanX, which groups figures by sex, education stage, grade, age, radar item and named
 * counts. Every nested type only stores values through getter and setter pairs: nothing is
 * computed, validated or converted. Counts and rates therefore come back exactly as the strings or
 * ints that were set. Accessors pass the same list, map and bean references in and out, so no call
 * order is needed. Unset object fields read as null and unset int fields read as 0.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Adds only the data payload to whatever BaseResponse defines. No serialVersionUID is declared
 * here or in any nested class, so the JVM derives one from each class's structure. Adding,
 * removing or retyping any field changes that value, and previously serialized instances then fail
 * to deserialize with InvalidClassException.
 */
public class BmiSchoolPreventWarningAnalysisResponse extends BaseResponse implements Serializable {

    /**
     * The single payload; it stays null until setData is called, so readers must check it before
     * reaching any nested list.
     */
    private DataBeanX data;

    /**
     * Like every getter in this class tree, it returns the stored reference itself rather than a
     * copy, so changes made through the returned object show up in this response.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Groups every breakdown of the analysis. It is a static nested class, as is every bean below
     * it, so it keeps no hidden reference to an enclosing response and can be created or
     * serialized on its own.
     */
    public static class DataBeanX implements Serializable {
        /**
         * 男女对应数据
         */
        private SexDataBean sex_data;

        /**
         * Kept as an int, while DegreeListBean and NianjiBean hold study_year as a String.
         * Comparing them needs a conversion such as Integer.parseInt, which throws
         * NumberFormatException on a non-numeric string.
         */
        private int study_year;//当前学年
        /**
         * Each entry carries an edu_stage string, a summary DataBean and a list of ListBean detail
         * rows.
         */
        private List<LevelListBean> level_list;

        /**
         * Each DegreeListBean row holds current counts, their pre_ counterparts and rates for the
         * edu_stage it names.
         */
        private List<DegreeListBean> degree_list;//各学段

        /**
         * Each LeidaDataBean carries num, rate, diff_rate and a num_name label, all as strings.
         */
        private List<LeidaDataBean> leida_data;//各个项目雷达图所需数据

        /**
         * Entries pair an edu_stage and a name with an int is_data flag that reads 0 when unset.
         */
        private List<IsEduArrBean> is_edu_arr;

        private List<NianjiBean> nianji;//各个年级

        /**
         * A list of lists: the outer list holds groups and each inner list holds NianlingBean
         * rows. Consumers must handle an empty inner list and a null one as separate states.
         */
        private List<List<NianlingBean>> nianling;//各个年龄

        /**
         * Uses the same NumDataBean type as num_data but keeps the entries in list order.
         */
        private List<NumDataBean> new_num_data;
        /**
         * Keyed by String, so Map.get returns null for a missing key. Iteration order depends on
         * whichever Map implementation is assigned, which this class does not choose.
         */
        private Map<String, NumDataBean> num_data;

        public SexDataBean getSex_data() {
            return sex_data;
        }

        public void setSex_data(SexDataBean sex_data) {
            this.sex_data = sex_data;
        }

        public int getStudy_year() {
            return study_year;
        }

        public void setStudy_year(int study_year) {
            this.study_year = study_year;
        }

        public List<LevelListBean> getLevel_list() {
            return level_list;
        }

        /**
         * Like every setter here, it stores the passed list reference as-is. Later changes the
         * caller makes to that list stay visible through this bean, and passing null clears the
         * field.
         */
        public void setLevel_list(List<LevelListBean> level_list) {
            this.level_list = level_list;
        }

        public List<DegreeListBean> getDegree_list() {
            return degree_list;
        }

        public void setDegree_list(List<DegreeListBean> degree_list) {
            this.degree_list = degree_list;
        }

        public List<LeidaDataBean> getLeida_data() {
            return leida_data;
        }

        public void setLeida_data(List<LeidaDataBean> leida_data) {
            this.leida_data = leida_data;
        }

        public List<IsEduArrBean> getIs_edu_arr() {
            return is_edu_arr;
        }

        public void setIs_edu_arr(List<IsEduArrBean> is_edu_arr) {
            this.is_edu_arr = is_edu_arr;
        }

        public List<NianjiBean> getNianji() {
            return nianji;
        }

        public void setNianji(List<NianjiBean> nianji) {
            this.nianji = nianji;
        }

        public List<List<NianlingBean>> getNianling() {
            return nianling;
        }

        public void setNianling(List<List<NianlingBean>> nianling) {
            this.nianling = nianling;
        }

        public List<NumDataBean> getNew_num_data() {
            return new_num_data;
        }

        public void setNew_num_data(List<NumDataBean> new_num_data) {
            this.new_num_data = new_num_data;
        }

        public Map<String, NumDataBean> getNum_data() {
            return num_data;
        }

        public void setNum_data(Map<String, NumDataBean> num_data) {
            this.num_data = num_data;
        }

        /**
         * One grouping labelled by an edu_stage string, with a summary DataBean and detail
         * ListBean rows. The rows carry their own edu_stage too, and nothing here keeps the two
         * values in agreement.
         */
        public static class LevelListBean implements Serializable {

            private String edu_stage;
            private DataBean data;
            /**
             * Null until set; an entry can have summary data with no rows, or rows with no
             * summary.
             */
            private List<ListBean> list;

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public String getEdu_stage() {
                return edu_stage;
            }

            public void setEdu_stage(String edu_stage) {
                this.edu_stage = edu_stage;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Detail row in which every value, including sort and level_id, is held as a String.
             */
            public static class ListBean implements Serializable {

                private String edu_stage;
                private String type;
                private String val;
                /**
                 * Held as text, so ordering rows by it with String.compareTo puts "10" before "2",
                 * whereas numeric order puts "2" first.
                 */
                private String sort;
                /**
                 * A String id, so equality checks between rows depend on equals rather than ==.
                 */
                private String level_id;
                private String name;

                public String getEdu_stage() {
                    return edu_stage;
                }

                public void setEdu_stage(String edu_stage) {
                    this.edu_stage = edu_stage;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public String getLevel_id() {
                    return level_id;
                }

                public void setLevel_id(String level_id) {
                    this.level_id = level_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Summary counts and rates for a LevelListBean, all as strings. rate and diff_rate are
             * stored as given rather than derived from the counts here, so setting total_num alone
             * leaves rate unchanged.
             */
            public static class DataBean implements Serializable {

                private String jinshi_num;
                private String feipang_num;
                private String total_num;
                private String rate;
                private String diff_rate;
                /**
                 * Same text-ordering behaviour as ListBean.sort: "10" compares before "9".
                 */
                private String sort;

                public String getJinshi_num() {
                    return jinshi_num;
                }

                public void setJinshi_num(String jinshi_num) {
                    this.jinshi_num = jinshi_num;
                }

                public String getFeipang_num() {
                    return feipang_num;
                }

                public void setFeipang_num(String feipang_num) {
                    this.feipang_num = feipang_num;
                }

                public String getTotal_num() {
                    return total_num;
                }

                public void setTotal_num(String total_num) {
                    this.total_num = total_num;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public String getDiff_rate() {
                    return diff_rate;
                }

                public void setDiff_rate(String diff_rate) {
                    this.diff_rate = diff_rate;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }
            }
        }

        /**
         * A wide per-stage row. Seven counts have a pre_ counterpart: total_num, num and the
         * feipang, zhengchang, chaozhong, qingduxs and zhongduxs counts. The didujs, zhongdujs,
         * gaodujs and qita counts have rates but no pre_ value.
         */
        public static class DegreeListBean implements Serializable {

            private String edu_stage;
            private String study_year;
            private String total_num;
            /**
             * Paired with total_num. Both are strings, so any change between them is left to the
             * caller after parsing; for example, "120" and "100" give a difference of 20.
             */
            private String pre_total_num;
            private String num;
            private String pre_num;
            private String feipang_num;
            private String zhengchang_num;
            private String chaozhong_num;
            private String qingduxs_num;
            private String zhongduxs_num;
            private String pre_feipang_num;
            private String pre_zhengchang_num;
            private String pre_chaozhong_num;
            private String pre_qingduxs_num;
            private String pre_zhongduxs_num;
            /**
             * Rates are stored separately from the counts. Setting feipang_num to "5" leaves
             * feipang_rate as it was, so code updating a count must update the matching rate as
             * well.
             */
            private String feipang_rate;
            private String zhengchang_rate;
            private String chaozhong_rate;
            private String qingduxs_rate;
            private String zhongduxs_rate;
            /**
             * These four counts have matching _rate fields but no pre_ values, unlike the five
             * categories above.
             */
            private String didujs_num;
            private String zhongdujs_num;
            private String gaodujs_num;
            private String qita_num;
            private String didujs_rate;
            private String zhongdujs_rate;
            private String gaodujs_rate;
            private String qita_rate;

            public String getDidujs_rate() {
                return didujs_rate;
            }

            public void setDidujs_rate(String didujs_rate) {
                this.didujs_rate = didujs_rate;
            }

            public String getZhongdujs_rate() {
                return zhongdujs_rate;
            }

            public void setZhongdujs_rate(String zhongdujs_rate) {
                this.zhongdujs_rate = zhongdujs_rate;
            }

            public String getGaodujs_rate() {
                return gaodujs_rate;
            }

            public void setGaodujs_rate(String gaodujs_rate) {
                this.gaodujs_rate = gaodujs_rate;
            }

            public String getQita_rate() {
                return qita_rate;
            }

            public void setQita_rate(String qita_rate) {
                this.qita_rate = qita_rate;
            }

            public String getDidujs_num() {
                return didujs_num;
            }

            public void setDidujs_num(String didujs_num) {
                this.didujs_num = didujs_num;
            }

            public String getZhongdujs_num() {
                return zhongdujs_num;
            }

            public void setZhongdujs_num(String zhongdujs_num) {
                this.zhongdujs_num = zhongdujs_num;
            }

            public String getGaodujs_num() {
                return gaodujs_num;
            }

            public void setGaodujs_num(String gaodujs_num) {
                this.gaodujs_num = gaodujs_num;
            }

            public String getQita_num() {
                return qita_num;
            }

            public void setQita_num(String qita_num) {
                this.qita_num = qita_num;
            }

            public String getEdu_stage_name() {
                return edu_stage_name;
            }

            public void setEdu_stage_name(String edu_stage_name) {
                this.edu_stage_name = edu_stage_name;
            }

            /**
             * Declared after its accessors; where a field sits in the class body does not change
             * how it is accessed or serialized.
             */
            private String edu_stage_name;

            public String getStudy_year() {
                return study_year;
            }

            public void setStudy_year(String study_year) {
                this.study_year = study_year;
            }

            public String getEdu_stage() {
                return edu_stage;
            }

            public void setEdu_stage(String edu_stage) {
                this.edu_stage = edu_stage;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public String getPre_total_num() {
                return pre_total_num;
            }

            public void setPre_total_num(String pre_total_num) {
                this.pre_total_num = pre_total_num;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPre_num() {
                return pre_num;
            }

            public void setPre_num(String pre_num) {
                this.pre_num = pre_num;
            }

            public String getFeipang_num() {
                return feipang_num;
            }

            public void setFeipang_num(String feipang_num) {
                this.feipang_num = feipang_num;
            }

            public String getChaozhong_num() {
                return chaozhong_num;
            }

            public void setChaozhong_num(String chaozhong_num) {
                this.chaozhong_num = chaozhong_num;
            }

            public String getZhengchang_num() {
                return zhengchang_num;
            }

            public void setZhengchang_num(String zhengchang_num) {
                this.zhengchang_num = zhengchang_num;
            }

            public String getQingduxs_num() {
                return qingduxs_num;
            }

            public void setQingduxs_num(String qingduxs_num) {
                this.qingduxs_num = qingduxs_num;
            }

            public String getZhongduxs_num() {
                return zhongduxs_num;
            }

            public void setZhongduxs_num(String zhongduxs_num) {
                this.zhongduxs_num = zhongduxs_num;
            }

            public String getPre_feipang_num() {
                return pre_feipang_num;
            }

            public void setPre_feipang_num(String pre_feipang_num) {
                this.pre_feipang_num = pre_feipang_num;
            }

            public String getPre_chaozhong_num() {
                return pre_chaozhong_num;
            }

            public void setPre_chaozhong_num(String pre_chaozhong_num) {
                this.pre_chaozhong_num = pre_chaozhong_num;
            }

            public String getPre_zhengchang_num() {
                return pre_zhengchang_num;
            }

            public void setPre_zhengchang_num(String pre_zhengchang_num) {
                this.pre_zhengchang_num = pre_zhengchang_num;
            }

            public String getPre_qingduxs_num() {
                return pre_qingduxs_num;
            }

            public void setPre_qingduxs_num(String pre_qingduxs_num) {
                this.pre_qingduxs_num = pre_qingduxs_num;
            }

            public String getPre_zhongduxs_num() {
                return pre_zhongduxs_num;
            }

            public void setPre_zhongduxs_num(String pre_zhongduxs_num) {
                this.pre_zhongduxs_num = pre_zhongduxs_num;
            }

            public String getFeipang_rate() {
                return feipang_rate;
            }

            public void setFeipang_rate(String feipang_rate) {
                this.feipang_rate = feipang_rate;
            }

            public String getZhengchang_rate() {
                return zhengchang_rate;
            }

            public void setZhengchang_rate(String zhengchang_rate) {
                this.zhengchang_rate = zhengchang_rate;
            }

            public String getChaozhong_rate() {
                return chaozhong_rate;
            }

            public void setChaozhong_rate(String chaozhong_rate) {
                this.chaozhong_rate = chaozhong_rate;
            }

            public String getQingduxs_rate() {
                return qingduxs_rate;
            }

            public void setQingduxs_rate(String qingduxs_rate) {
                this.qingduxs_rate = qingduxs_rate;
            }

            public String getZhongduxs_rate() {
                return zhongduxs_rate;
            }

            public void setZhongduxs_rate(String zhongduxs_rate) {
                this.zhongduxs_rate = zhongduxs_rate;
            }
        }

        /**
         * One item of the per-project radar data. num, rate and diff_rate are strings, and nothing
         * here checks that they hold numbers before a consumer parses them.
         */
        public static class LeidaDataBean implements Serializable {
            private String num;
            private String rate;
            private String diff_rate;
            private String num_name;
            public String getNum_name() {
                return num_name;
            }

            public void setNum_name(String num_name) {
                this.num_name = num_name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getDiff_rate() {
                return diff_rate;
            }

            public void setDiff_rate(String diff_rate) {
                this.diff_rate = diff_rate;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }
        }

        /**
         * Names an edu_stage and marks it with the is_data flag.
         */
        public static class IsEduArrBean implements Serializable {
            private String edu_stage;
            private String name;
            /**
             * A primitive int, so an entry built without setting it reads 0 and cannot be told
             * apart from an explicit 0.
             */
            private int is_data;

            public String getEdu_stage() {
                return edu_stage;
            }

            public void setEdu_stage(String edu_stage) {
                this.edu_stage = edu_stage;
            }

            public int getIs_data() {
                return is_data;
            }

            public void setIs_data(int is_data) {
                this.is_data = is_data;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Per-grade row with current counts, three pre_ counts (feipang, zhengchang, total) and
         * rates. Its study_year is a String, unlike the int in DataBeanX.
         */
        public static class NianjiBean implements Serializable {

            private String study_year;
            private String grade;
            private String num;
            private String jinshi_num;
            private String feipang_num;
            private String zhengchang_num;
            private String total_num;
            private String zhengchang_rate;
            private String feipang_rate;
            /**
             * Held as ready text; this class does not compute it from the pre_ and current values.
             */
            private String diff_rate;
            private String grade_name;
            /**
             * Among these beans only this one carries citycode, so per-grade rows can differ by it
             * while other breakdowns cannot.
             */
            private String citycode;
            private String pre_feipang_num;
            private String pre_zhengchang_num;
            private String pre_total_num;

            public String getJinshi_num() {
                return jinshi_num;
            }

            public void setJinshi_num(String jinshi_num) {
                this.jinshi_num = jinshi_num;
            }

            public String getJinshi_rate() {
                return jinshi_rate;
            }

            public void setJinshi_rate(String jinshi_rate) {
                this.jinshi_rate = jinshi_rate;
            }

            /**
             * Declared below its accessors but paired with jinshi_num above; the two are set
             * independently of each other.
             */
            private String jinshi_rate;

            public String getCitycode() {
                return citycode;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public String getStudy_year() {
                return study_year;
            }

            public void setStudy_year(String study_year) {
                this.study_year = study_year;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getFeipang_num() {
                return feipang_num;
            }

            public void setFeipang_num(String feipang_num) {
                this.feipang_num = feipang_num;
            }

            public String getZhengchang_num() {
                return zhengchang_num;
            }

            public void setZhengchang_num(String zhengchang_num) {
                this.zhengchang_num = zhengchang_num;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPre_feipang_num() {
                return pre_feipang_num;
            }

            public void setPre_feipang_num(String pre_feipang_num) {
                this.pre_feipang_num = pre_feipang_num;
            }

            public String getPre_zhengchang_num() {
                return pre_zhengchang_num;
            }

            public void setPre_zhengchang_num(String pre_zhengchang_num) {
                this.pre_zhengchang_num = pre_zhengchang_num;
            }

            public String getPre_total_num() {
                return pre_total_num;
            }

            public void setPre_total_num(String pre_total_num) {
                this.pre_total_num = pre_total_num;
            }

            public String getGrade_name() {
                return grade_name;
            }

            public void setGrade_name(String grade_name) {
                this.grade_name = grade_name;
            }

            public String getZhengchang_rate() {
                return zhengchang_rate;
            }

            public void setZhengchang_rate(String zhengchang_rate) {
                this.zhengchang_rate = zhengchang_rate;
            }

            public String getFeipang_rate() {
                return feipang_rate;
            }

            public void setFeipang_rate(String feipang_rate) {
                this.feipang_rate = feipang_rate;
            }

            public String getDiff_rate() {
                return diff_rate;
            }

            public void setDiff_rate(String diff_rate) {
                this.diff_rate = diff_rate;
            }
        }

        /**
         * Per-age row stored inside the nested nianling lists. age is a String, so sorting rows by
         * it as text puts "10" before "6".
         */
        public static class NianlingBean implements Serializable {
            private String num;
            private String jinshi_num;
            private String feipang_num;
            private String zhengchang_num;
            private String total_num;
            private String zhengchang_rate;
            private String jinshi_rate;
            private String feipang_rate;
            private String age;


            public String getJinshi_num() {
                return jinshi_num;
            }

            public void setJinshi_num(String jinshi_num) {
                this.jinshi_num = jinshi_num;
            }

            public String getJinshi_rate() {
                return jinshi_rate;
            }

            public void setJinshi_rate(String jinshi_rate) {
                this.jinshi_rate = jinshi_rate;
            }

            public String getYuanshi_num() {
                return yuanshi_num;
            }

            public void setYuanshi_num(String yuanshi_num) {
                this.yuanshi_num = yuanshi_num;
            }

            public String getYuanshi_rate() {
                return yuanshi_rate;
            }

            public void setYuanshi_rate(String yuanshi_rate) {
                this.yuanshi_rate = yuanshi_rate;
            }

            /**
             * yuanshi_num and yuanshi_rate form a separate count and rate pair beside jinshi_num
             * and jinshi_rate. None of these rates is derived from its count here.
             */
            private String yuanshi_num;
            private String yuanshi_rate;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getFeipang_num() {
                return feipang_num;
            }

            public void setFeipang_num(String feipang_num) {
                this.feipang_num = feipang_num;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getZhengchang_num() {
                return zhengchang_num;
            }

            public void setZhengchang_num(String zhengchang_num) {
                this.zhengchang_num = zhengchang_num;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public String getZhengchang_rate() {
                return zhengchang_rate;
            }

            public void setZhengchang_rate(String zhengchang_rate) {
                this.zhengchang_rate = zhengchang_rate;
            }

            public String getFeipang_rate() {
                return feipang_rate;
            }

            public void setFeipang_rate(String feipang_rate) {
                this.feipang_rate = feipang_rate;
            }
        }

        /**
         * Unlike the other beans, sort, total_num and num are ints: they default to 0 and need no
         * parsing, while diff_rate and rate stay strings.
         */
        public static class NumDataBean implements Serializable {
            private String num_name;
            private String diff_rate;
            private String rate;
            /**
             * Numeric, so ordering by it gives 2 before 10, unlike the String sort fields in
             * LevelListBean.
             */
            private int sort;
            /**
             * This class does not derive rate from num and total_num. A caller doing that with int
             * division gets truncation (3 / 4 is 0) and an ArithmeticException when total_num is
             * 0.
             */
            private int total_num;
            private int num;

            public String getNum_name() {
                return num_name;
            }

            public void setNum_name(String num_name) {
                this.num_name = num_name;
            }

            public int getTotal_num() {
                return total_num;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getDiff_rate() {
                return diff_rate;
            }

            public void setDiff_rate(String diff_rate) {
                this.diff_rate = diff_rate;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }

        /**
         * Holds one BoyBean and one GirlBean. Both default to null, so when only one is set the
         * other getter returns null.
         */
        public static class SexDataBean implements Serializable {

            private BoyBean boy;
            private GirlBean girl;

            public BoyBean getBoy() {
                return boy;
            }

            public void setBoy(BoyBean boy) {
                this.boy = boy;
            }

            public GirlBean getGirl() {
                return girl;
            }

            public void setGirl(GirlBean girl) {
                this.girl = girl;
            }

            /**
             * Has the same four string fields as GirlBean but is a separate type, so a BoyBean
             * cannot be passed where a GirlBean is expected. A field added to one must be added to
             * the other by hand.
             */
            public static class BoyBean implements Serializable {

                private String num_name;
                private String jinshi_num;
                private String feipang_num;
                private String zhengchang_num;

                public String getJinshi_num() {
                    return jinshi_num;
                }

                public void setJinshi_num(String jinshi_num) {
                    this.jinshi_num = jinshi_num;
                }

                public String getNum_name() {
                    return num_name;
                }

                public void setNum_name(String num_name) {
                    this.num_name = num_name;
                }

                public String getFeipang_num() {
                    return feipang_num;
                }

                public void setFeipang_num(String feipang_num) {
                    this.feipang_num = feipang_num;
                }

                public String getZhengchang_num() {
                    return zhengchang_num;
                }

                public void setZhengchang_num(String zhengchang_num) {
                    this.zhengchang_num = zhengchang_num;
                }
            }

            /**
             * Field-for-field twin of BoyBean; when a field is added, keep the two in step so both
             * carry the same data.
             */
            public static class GirlBean implements Serializable {

                private String num_name;
                private String jinshi_num;
                private String feipang_num;
                private String zhengchang_num;

                public String getJinshi_num() {
                    return jinshi_num;
                }

                public void setJinshi_num(String jinshi_num) {
                    this.jinshi_num = jinshi_num;
                }

                public String getNum_name() {
                    return num_name;
                }

                public void setNum_name(String num_name) {
                    this.num_name = num_name;
                }

                public String getFeipang_num() {
                    return feipang_num;
                }

                public void setFeipang_num(String feipang_num) {
                    this.feipang_num = feipang_num;
                }

                public String getZhengchang_num() {
                    return zhengchang_num;
                }

                public void setZhengchang_num(String zhengchang_num) {
                    this.zhengchang_num = zhengchang_num;
                }
            }
        }
    }
}
