/*
 * Holds a class's score-tracking response: a message, an average score, the teacher's rooms and a
 * student list in which each student carries a score tree three levels deep. A student's detail
 * list holds ScoreDetail categories, each category's children holds ChildDetail entries, and each
 * of those holds DownChild leaves. Every level carries a name, an own score and a full score, all
 * as strings. ChildDetail is the only level that also carries UI state, the isShow flag.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.modules.login.beans.RoomBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassTrackRecordBean {
    public String msg;
    public String avg_score;

    public List<RoomBean> teacher_rooms;
    public List<TrackRecordBean> student_list;

    /**
     * This is a static nested class, so creating it with new needs no enclosing
     * ClassTrackRecordBean instance; ScoreDetail is static too, the levels under it are inner.
     */
    public static class TrackRecordBean{
        public String id;
        public String student_no;
        public String name;
        public String my_total_score;
        public String full_score;
        /**
         * Declared as the concrete ArrayList rather than List; each entry is one top-level score
         * category of this student.
         */
        public ArrayList<ScoreDetail> detail;

        /**
         * Top level of the score tree; it is Serializable, while the TrackRecordBean and
         * ClassTrackRecordBean that hold it are not.
         */
        public static class ScoreDetail implements Serializable {
            public String cat_name;
            public String my_score;
            public String full_score;
            /**
             * Null until set; getChildren returns it as is, with no empty-list fallback.
             */
            public List<ChildDetail> children;

            public String getCat_name() {
                return cat_name;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }

            public String getMy_score() {
                return my_score;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            public String getFull_score() {
                return full_score;
            }

            public void setFull_score(String full_score) {
                this.full_score = full_score;
            }

            public List<ChildDetail> getChildren() {
                return children;
            }

            public void setChildren(List<ChildDetail> children) {
                this.children = children;
            }

            /**
             * Because this class is inner, building one by hand takes an existing ScoreDetail, as
             * in scoreDetail.new ChildDetail(), and serializing it also writes out that enclosing
             * ScoreDetail.
             */
            public class ChildDetail implements Serializable{
                public String cat_name;
                public String my_score;
                public String full_score;
                public List<DownChild> children;
                /**
                 * Display expand state kept beside the data; it starts false and goes through
                 * isShow() and setShow(), which follow the boolean accessor naming pattern rather
                 * than getIsShow.
                 */
                public boolean isShow = false;

                public String getCat_name() {
                    return cat_name;
                }

                public void setCat_name(String cat_name) {
                    this.cat_name = cat_name;
                }

                public String getMy_score() {
                    return my_score;
                }

                public void setMy_score(String my_score) {
                    this.my_score = my_score;
                }

                public String getFull_score() {
                    return full_score;
                }

                public void setFull_score(String full_score) {
                    this.full_score = full_score;
                }

                public List<DownChild> getChildren() {
                    return children;
                }

                public void setChildren(List<DownChild> children) {
                    this.children = children;
                }

                public boolean isShow() {
                    return isShow;
                }

                public void setShow(boolean show) {
                    isShow = show;
                }

                /**
                 * Leaf level with no children list; because it is inner to ChildDetail, creating
                 * one needs a ChildDetail instance, as in childDetail.new DownChild().
                 */
                public class DownChild implements Serializable{
                    public String cat_name;
                    public String my_score;
                    public String full_score;

                    public String getCat_name() {
                        return cat_name;
                    }

                    public void setCat_name(String cat_name) {
                        this.cat_name = cat_name;
                    }

                    public String getMy_score() {
                        return my_score;
                    }

                    public void setMy_score(String my_score) {
                        this.my_score = my_score;
                    }

                    public String getFull_score() {
                        return full_score;
                    }

                    public void setFull_score(String full_score) {
                        this.full_score = full_score;
                    }
                }
            }
        }
    }
}
