/*
 * Response wrapper whose data is a nested DataBean bundling one result: activity entries, a
 * TeacherZoneBean list, and lists of new comments, supports, deletions and unapproved ZoneBean
 * posts. The outer class only stores and returns that DataBean. Every list inside is a plain field
 * with a getter and setter. A caller reads getData() first and must check it, and each list, for
 * null, because nothing here initialises them.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.main.bean.CommentsBean;
import com.lorlaro.healtht.modules.main.bean.TeacherZoneBean;
import com.lorlaro.healtht.modules.main.bean.ZoneBean;
import com.lorlaro.healtht.modules.main.bean.ZoneSupportBean;

import java.util.List;

public class NewTeacherSayArchivesResponse extends BaseResponse {

    /**
     * Null until setData assigns it; getData returns that same reference.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing NewTeacherSayArchivesResponse
     * instance.
     */
    public static class DataBean {

        /**
         * Activity ids held as Strings rather than ints; null until set.
         */
        private List<String> expired_activity_ids;

        /**
         * 当前时间
         */
        private String activity_time;
        /**
         * 活动
         */
        private List<ZoneBean> activity_list;

        /**
         * 时间 传这个值
         */
        private int time;

        /**
         * The main TeacherZoneBean entries, kept apart from the ZoneBean lists used for
         * activities, deletions and unapproved posts.
         */
        private List<TeacherZoneBean> list;
        /**
         * 新增的评论
         */
        private List<CommentsBean> new_comment;
        /**
         * 新赞的
         */
        private List<ZoneSupportBean> new_support;
        /**
         * 新的删除的朋友圈
         */
        private List<ZoneBean> new_delete;
        /**
         * 新的待审的朋友圈
         */
        private List<ZoneBean> new_unapprove;

        /**
         * 新的删除的评论
         */
        private List<CommentsBean> new_comment_delete;

        /**
         * Returns the stored list reference, not a copy, so edits made through it change this
         * DataBean.
         */
        public List<String> getExpired_activity_ids() {
            return expired_activity_ids;
        }

        public void setExpired_activity_ids(List<String> expired_activity_ids) {
            this.expired_activity_ids = expired_activity_ids;
        }

        /**
         * Kept as a String, so no time parsing happens here.
         */
        public String getActivity_time() {
            return activity_time;
        }

        public void setActivity_time(String activity_time) {
            this.activity_time = activity_time;
        }

        public List<ZoneBean> getActivity_list() {
            return activity_list;
        }

        public void setActivity_list(List<ZoneBean> activity_list) {
            this.activity_list = activity_list;
        }

        /**
         * A plain int, so it reads 0 when never set, unlike the list fields, which read null.
         */
        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public List<TeacherZoneBean> getList() {
            return list;
        }

        public void setList(List<TeacherZoneBean> list) {
            this.list = list;
        }

        public List<CommentsBean> getNew_comment() {
            return new_comment;
        }

        public void setNew_comment(List<CommentsBean> new_comment) {
            this.new_comment = new_comment;
        }

        public List<ZoneSupportBean> getNew_support() {
            return new_support;
        }

        public void setNew_support(List<ZoneSupportBean> new_support) {
            this.new_support = new_support;
        }

        public List<ZoneBean> getNew_delete() {
            return new_delete;
        }

        public void setNew_delete(List<ZoneBean> new_delete) {
            this.new_delete = new_delete;
        }

        public List<ZoneBean> getNew_unapprove() {
            return new_unapprove;
        }

        public void setNew_unapprove(List<ZoneBean> new_unapprove) {
            this.new_unapprove = new_unapprove;
        }

        public List<CommentsBean> getNew_comment_delete() {
            return new_comment_delete;
        }

        public void setNew_comment_delete(List<CommentsBean> new_comment_delete) {
            this.new_comment_delete = new_comment_delete;
        }
    }

}
