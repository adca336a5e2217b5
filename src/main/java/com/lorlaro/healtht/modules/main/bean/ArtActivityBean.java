/*
 * Holds one activity record in public fields that callers read and write directly, plus a list of
 * grades, each with its own tag entries. Nested grade and tag data is read-only through getters.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArtActivityBean implements Serializable {

    public int otype;
    public int state;
    public int stage;
    public String title;
    public int tag;
    public String img_url;
    public int stype;
    public String content;
    public String address;
    /**
     * A boxed Long, like etime, create_time and evaluation_upload_etime. It is null when unset,
     * and unboxing a null value throws NullPointerException.
     */
    public Long stime;
    public Long etime;
    public int hot_num;
    public int id;
    public Long create_time;
    public String organizer;
    public Long evaluation_upload_etime;
    public int level;
    public List<String> room_names;
    public List<GradesBean> grades;
    public int uid;
    /**
     * Declared as ArrayList, not List, so it can go straight into Bundle.putStringArrayList.
     */
    public ArrayList<String> room_ids;

    public static class GradesBean implements Serializable {

        private String grade;
        private List<TagsBean> tags;

        public String getGrade() {
            return grade;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public static class TagsBean implements Serializable {

            private String tag_name;
            private String tag_id;

            public String getTag_name() {
                return tag_name;
            }

            public String getTag_id() {
                return tag_id;
            }
        }
    }
}
