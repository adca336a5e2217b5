/*
 * Holds the result of a class-level health analysis as a tree of plain beans. The response wraps
 * one DataBean, which groups a record id, a vision_list of six lists keyed l1 to l6, a three-level
 * all_analysis grouping, analysis_survey rows and a room_data summary whose type comes from
 * GetExponentAllResponse. No method computes anything. Most getters return their field unchanged,
 * but L1Bean and L2Bean turn a null name into "" and turn counts or rates that StringUtils.isEmpty
 * reports empty into "0". Each nested type implements Serializable, so none of them stops Java
 * serialization of the tree.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.ShiliGirdBean;
import com.lorlaro.healtht.modules.physicaltest.bean.AnalysisSurveyBean;
import com.lorlaro.healtht.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class GetClassHealthExponentAnalyzeResponse extends BaseResponse implements Serializable {

    /**
     * The single payload, null until setData is called. getData hands back the same reference, so
     * callers must check for null before reading any nested list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A row of the l6 list, holding a name, int counts and string rates. It is declared without
     * static, unlike the other nested beans, so each instance is tied to an enclosing
     * GetClassHealthExponentAnalyzeResponse and creating one needs that instance.
     */
    @SuppressWarnings("all")
    public class L6Bean implements Serializable{
       private String name;
        /**
         * These counts are int, whereas L4Bean and L5Bean keep theirs as strings. A count that is
         * never set therefore reads 0 here, not null.
         */
        private int total_num;
        private int boy_num;
        private int girl_num;
        /**
         * The rates stay strings next to the int counts. Nothing in this bean derives them from
         * boy_num, girl_num or total_num, so they can disagree with the counts.
         */
        private String boy_rate;
        private String girl_rate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public int getBoy_num() {
            return boy_num;
        }

        public void setBoy_num(int boy_num) {
            this.boy_num = boy_num;
        }

        public int getGirl_num() {
            return girl_num;
        }

        public void setGirl_num(int girl_num) {
            this.girl_num = girl_num;
        }

        public String getBoy_rate() {
            return boy_rate;
        }

        public void setBoy_rate(String boy_rate) {
            this.boy_rate = boy_rate;
        }

        public String getGirl_rate() {
            return girl_rate;
        }

        public void setGirl_rate(String girl_rate) {
            this.girl_rate = girl_rate;
        }
    }

    /**
     * Every field can be null on its own, except record_id, which defaults to 0. As a result, 0
     * cannot be told apart from a record id that was never set.
     */
    public static class DataBean implements Serializable{

        private int record_id;
        private VisionListBean vision_list;
        /**
         * A grouping three levels deep (group, then project, then row). A null list at any level
         * has to be checked before iterating.
         */
        private List<AllAnalysisBean> all_analysis;
        /**
         * Rows of a type from the physicaltest module, held as received. Nothing here checks them
         * against vision_list or all_analysis.
         */
        private List<AnalysisSurveyBean> analysis_survey;

        public List<AnalysisSurveyBean> getAnalysis_survey() {
            return analysis_survey;
        }

        public void setAnalysis_survey(List<AnalysisSurveyBean> analysis_survey) {
            this.analysis_survey = analysis_survey;
        }

        /**
         * room_data reuses GetExponentAllResponse's RoomDataBean. Its seven head-count getters
         * return "0" for empty values, and any change to that class also changes this response.
         */
        public GetExponentAllResponse.DataBean.RoomDataBean getRoom_data() {
            return room_data;
        }

        public void setRoom_data(GetExponentAllResponse.DataBean.RoomDataBean room_data) {
            this.room_data = room_data;
        }

        /**
         * This field is declared after its accessors but is an ordinary instance field. Its
         * position in the class has no effect.
         */
        private GetExponentAllResponse.DataBean.RoomDataBean room_data;


        public VisionListBean getVision_list() {
            return vision_list;
        }

        public void setVision_list(VisionListBean vision_list) {
            this.vision_list = vision_list;
        }

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public List<AllAnalysisBean> getAll_analysis() {
            return all_analysis;
        }

        public void setAll_analysis(List<AllAnalysisBean> all_analysis) {
            this.all_analysis = all_analysis;
        }

 /**
  * Holds six separate lists, l1 to l6, each with its own row type. l1 has name, num and rate; l2
  * adds a boy and girl split; l3 uses ShiliGirdBean; l4 and l5 have matching fields; l6 uses the
  * outer L6Bean. Any of the lists can be null.
  */
 @SuppressWarnings("all")
        public static class VisionListBean implements Serializable{
            private List<L5Bean> l5;
            /**
             * The element type is the outer response's L6Bean, not a type nested in
             * VisionListBean. That is why this static class can name it without an enclosing
             * instance.
             */
            private List<L6Bean> l6;//班级特征性指标分析
            /**
             * The only list here whose row type lives in a separate bean package. Its getter and
             * setter pass the list through unchanged.
             */
            private  List<ShiliGirdBean> l3;

            private List<L1Bean> l1;
            private List<L2Bean> l2;
            private List<L4Bean> l4;

            public List<L1Bean> getL1() {
                return l1;
            }

            public void setL1(List<L1Bean> l1) {
                this.l1 = l1;
            }

            public List<L2Bean> getL2() {
                return l2;
            }

            public void setL2(List<L2Bean> l2) {
                this.l2 = l2;
            }

            public List<ShiliGirdBean> getL3() {
                return l3;
            }

            public void setL3(List<ShiliGirdBean> l3) {
                this.l3 = l3;
            }

            public List<L4Bean> getL4() {
                return l4;
            }

            public void setL4(List<L4Bean> l4) {
                this.l4 = l4;
            }

            public List<L5Bean> getL5() {
                return l5;
            }

            public void setL5(List<L5Bean> l5) {
                this.l5 = l5;
            }

            public List<L6Bean> getL6() {
                return l6;
            }

            public void setL6(List<L6Bean> l6) {
                this.l6 = l6;
            }



            /**
             * A row of l5 in which every value is a string. Each getter returns its field
             * unchanged, so a missing value comes back as null rather than the "0" that L1Bean and
             * L2Bean substitute.
             */
            public static class L5Bean implements Serializable {

                private String name;
                private String boy_num;
                private String girl_num;
                private String boy_rate;
                /**
                 * girl_rate and gril_rate are two independent fields, each with its own accessors.
                 * A value set through one is not visible through the other, so read the one the
                 * data actually fills.
                 */
                private String girl_rate;
                private String gril_rate;
                /**
                 * total_num, num and rate sit next to the boy and girl split. Nothing here checks
                 * that boy_num plus girl_num equals total_num.
                 */
                private String total_num;
                private String num;
                private String rate;
                /**
                 * analysis_type, project_id and analysis_id are stored as given, with no default.
                 * Code that filters or groups rows by them must handle null.
                 */
                private String analysis_type;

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

                public String getAnalysis_type() {
                    return analysis_type;
                }

                public void setAnalysis_type(String analysis_type) {
                    this.analysis_type = analysis_type;
                }

                public String getProject_id() {
                    return project_id;
                }

                public void setProject_id(String project_id) {
                    this.project_id = project_id;
                }

                /**
                 * Declared between accessors, yet an ordinary instance field like those above. The
                 * same holds for analysis_id further down.
                 */
                private String project_id;

                public String getAnalysis_id() {
                    return analysis_id;
                }

                public void setAnalysis_id(String analysis_id) {
                    this.analysis_id = analysis_id;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                private String analysis_id;



                public String getGirl_num() {
                    return girl_num;
                }

                public void setGirl_num(String girl_num) {
                    this.girl_num = girl_num;
                }

                public String getGril_rate() {
                    return gril_rate;
                }

                public void setGril_rate(String gril_rate) {
                    this.gril_rate = gril_rate;
                }

                public String getGirl_rate() {
                    return girl_rate;
                }

                public void setGirl_rate(String girl_rate) {
                    this.girl_rate = girl_rate;
                }

                public String getBoy_num() {
                    return boy_num;
                }

                public void setBoy_num(String boy_num) {
                    this.boy_num = boy_num;
                }

                public String getBoy_rate() {
                    return boy_rate;
                }

                public void setBoy_rate(String boy_rate) {
                    this.boy_rate = boy_rate;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * A row of l4 with the same fields and plain accessors as L5Bean, including both
             * girl_rate and gril_rate. The two classes are not linked, so a change to one does not
             * carry over to the other.
             */
            public static class L4Bean implements Serializable {

                private String name;
                private String boy_num;
                private String girl_num;
                private String boy_rate;
                private String girl_rate;
                private String gril_rate;
                private String total_num;
                private String num;
                private String rate;
                /**
                 * As in L5Bean, every field here is a raw string with no fallback. Any of them may
                 * be null when the row omits it.
                 */
                private String analysis_type;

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

                public String getAnalysis_type() {
                    return analysis_type;
                }

                public void setAnalysis_type(String analysis_type) {
                    this.analysis_type = analysis_type;
                }

                public String getProject_id() {
                    return project_id;
                }

                public void setProject_id(String project_id) {
                    this.project_id = project_id;
                }

                private String project_id;

                public String getAnalysis_id() {
                    return analysis_id;
                }

                public void setAnalysis_id(String analysis_id) {
                    this.analysis_id = analysis_id;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                private String analysis_id;



                public String getGirl_num() {
                    return girl_num;
                }

                public void setGirl_num(String girl_num) {
                    this.girl_num = girl_num;
                }

                public String getGril_rate() {
                    return gril_rate;
                }

                public void setGril_rate(String gril_rate) {
                    this.gril_rate = gril_rate;
                }

                public String getGirl_rate() {
                    return girl_rate;
                }

                public void setGirl_rate(String girl_rate) {
                    this.girl_rate = girl_rate;
                }

                public String getBoy_num() {
                    return boy_num;
                }

                public void setBoy_num(String boy_num) {
                    this.boy_num = boy_num;
                }

                public String getBoy_rate() {
                    return boy_rate;
                }

                public void setBoy_rate(String boy_rate) {
                    this.boy_rate = boy_rate;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
            /**
             * A row of l1. name never comes back null. num and rate fall back to "0" when
             * StringUtils.isEmpty reports them empty, so display code can use them directly.
             */
            public static class L1Bean implements Serializable {

                private String num;
                private String rate;
                private String name;

                public String getName() {
                    // Only null maps to "". Any other stored string, including a blank one, is
                    // returned unchanged.
                    return name==null?"":name;
                }

                public void setName(String name) {
                    this.name = name;
                }


                public String getNum() {
                    // The fallback happens only on read and the field keeps its stored value. For
                    // example, a stored "12" returns "12", while a value that isEmpty judges empty
                    // returns "0".
                    if(StringUtils.isEmpty(num)){
                        return "0";
                    }
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                /**
                 * Uses the same read-time fallback as getNum. The returned string is not checked
                 * to be numeric, so parsing it can still fail on bad input.
                 */
                public String getRate() {
                    if(StringUtils.isEmpty(rate)){
                        return "0";
                    }
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }
            }
            /**
             * A row of l2. name falls back to "", and num, rate, boy_num and girl_num fall back to
             * "0" in the same way as L1Bean. boy_rate, girl_rate, project_id and analysis_id are
             * returned as stored and may be null.
             */
            public static class L2Bean implements Serializable {

                private String name;
                private String boy_num;
                private String girl_num;
                private String boy_rate;
                private String girl_rate;
                private String num;
                private String rate;

                public String getProject_id() {
                    return project_id;
                }

                public void setProject_id(String project_id) {
                    this.project_id = project_id;
                }

                /**
                 * project_id and analysis_id have plain accessors and no fallback. A row without
                 * them reads null.
                 */
                private String project_id;

                public String getAnalysis_id() {
                    return analysis_id;
                }

                public void setAnalysis_id(String analysis_id) {
                    this.analysis_id = analysis_id;
                }

                /**
                 * Returns "0" when isEmpty reports rate empty; otherwise it returns the stored
                 * string unchanged.
                 */
                public String getRate() {
                    if(StringUtils.isEmpty(rate)){
                        return "0";
                    }
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                private String analysis_id;

                public String getName() {
                    return name==null?"":name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Unlike boy_num and girl_num, the two rates get no "0" fallback. A caller that
                 * formats them must handle null.
                 */
                public String getBoy_rate() {
                    return boy_rate;
                }

                public void setBoy_rate(String boy_rate) {
                    this.boy_rate = boy_rate;
                }

                public String getGirl_rate() {
                    return girl_rate;
                }

                public void setGirl_rate(String girl_rate) {
                    this.girl_rate = girl_rate;
                }

                /**
                 * Returns "0" when the stored count is empty, so summing boy_num and girl_num
                 * after parsing never has to deal with null.
                 */
                public String getBoy_num() {
                    if(StringUtils.isEmpty(boy_num)){
                        return "0";
                    }
                    return boy_num;
                }

                public void setBoy_num(String boy_num) {
                    this.boy_num = boy_num;
                }

                public String getGirl_num() {
                    if(StringUtils.isEmpty(girl_num)){
                        return "0";
                    }
                    return girl_num;
                }

                public void setGirl_num(String girl_num) {
                    this.girl_num = girl_num;
                }


                public String getNum() {
                    if(StringUtils.isEmpty(num)){
                        return "0";
                    }
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }


        }


        /**
         * The top of the all_analysis grouping. Each entry names a group and holds ProjectListBean
         * entries, and each of those names a project and holds ListBean rows.
         */
        @SuppressWarnings("all")
        public static class AllAnalysisBean implements Serializable {

            private String name;
            /**
             * May be null, so callers need a null check before walking the second level.
             */
            private List<ProjectListBean> project_list;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ProjectListBean> getProject_list() {
                return project_list;
            }

            public void setProject_list(List<ProjectListBean> project_list) {
                this.project_list = project_list;
            }

            /**
             * The middle level of all_analysis: a project name plus its leaf rows. Both values are
             * returned exactly as stored.
             */
            public static class ProjectListBean implements Serializable {

                private String name;
                private List<ListBean> list;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * A leaf row of all_analysis. Its fields are those of L4Bean and L5Bean minus
                 * girl_rate, so a girl rate can be read only through getGril_rate. Every getter
                 * returns its field unchanged.
                 */
                public static class ListBean implements Serializable {

                    private String name;

                    private String boy_num;
                    private String girl_num;
                    private String boy_rate;
                    private String gril_rate;
                    /**
                     * total_num, num and rate are plain strings here, with no "0" fallback.
                     * Numeric use needs parsing plus null handling.
                     */
                    private String total_num;
                    private String num;
                    private String rate;
                    private String analysis_type;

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

                    public String getAnalysis_type() {
                        return analysis_type;
                    }

                    public void setAnalysis_type(String analysis_type) {
                        this.analysis_type = analysis_type;
                    }

                    public String getProject_id() {
                        return project_id;
                    }

                    public void setProject_id(String project_id) {
                        this.project_id = project_id;
                    }

                    private String project_id;

                    public String getAnalysis_id() {
                        return analysis_id;
                    }

                    public void setAnalysis_id(String analysis_id) {
                        this.analysis_id = analysis_id;
                    }

                    public String getRate() {
                        return rate;
                    }

                    public void setRate(String rate) {
                        this.rate = rate;
                    }

                    private String analysis_id;



                    /**
                     * girl_num has a getter, but this bean has no girl_rate field, so the
                     * girl-side rate lives in gril_rate.
                     */
                    public String getGirl_num() {
                        return girl_num;
                    }

                    public void setGirl_num(String girl_num) {
                        this.girl_num = girl_num;
                    }

                    public String getGril_rate() {
                        return gril_rate;
                    }

                    public void setGril_rate(String gril_rate) {
                        this.gril_rate = gril_rate;
                    }



                    public String getBoy_num() {
                        return boy_num;
                    }

                    public void setBoy_num(String boy_num) {
                        this.boy_num = boy_num;
                    }

                    public String getBoy_rate() {
                        return boy_rate;
                    }

                    public void setBoy_rate(String boy_rate) {
                        this.boy_rate = boy_rate;
                    }

                    /**
                     * Returns the stored name, which may be null, unlike L1Bean and L2Bean, which
                     * substitute "".
                     */
                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }

        }
    }
}
