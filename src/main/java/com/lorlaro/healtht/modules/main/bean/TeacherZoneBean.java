/*
 * Serializable model of one zone post with its author, text, media, comments and support entries.
 * Most fields are read-only after parsing, but is_loading, is_comment, is_support and the two
 * cur_viewpage values have setters, so a list screen can keep per-item state inside the same
 * object as the parsed data.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherZoneBean implements Serializable {

    private String video;
    /**
     * A boolean that defaults to false, unlike the int flags is_comment and is_support.
     */
    private boolean is_loading;
    private String id;
    /**
     * The getters return the stored lists themselves, so changing a returned list changes this
     * post; either list may be null when absent.
     */
    private List<CommentsBean> comment;
    private int is_comment;
    private int is_support;
    private List<ZoneSupportBean> support;
    private String admin_id;
    private String head_img;
    private String tag_name;
    private String type;
    private String sub_type;
    private String user_name;
    private String location;
    private String contents;
    private String create_time;
    /**
     * img_height is a string like img, so any numeric use needs parsing by the caller.
     */
    private String img_height;
    private String img;
    /**
     * Both start at 0 and change only through their setters; nothing here checks that the index
     * stays below the size.
     */
    private int cur_viewpage_index;
    private int cur_viewpage_size;
    private String m_student_id;
    private String unapprove_index;

    public String getVideo() {
        return video;
    }

    public boolean isIs_loading() {
        return is_loading;
    }

    public void setIs_loading(boolean is_loading) {
        this.is_loading = is_loading;
    }

    public String getId() {
        return id;
    }

    public List<CommentsBean> getComment() {
        return comment;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getIs_support() {
        return is_support;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public List<ZoneSupportBean> getSupport() {
        return support;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getType() {
        return type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getLocation() {
        return location;
    }

    public String getContents() {
        return contents;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImg_height() {
        return img_height;
    }

    public String getImg() {
        return img;
    }

    public int getCur_viewpage_index() {
        return cur_viewpage_index;
    }

    public void setCur_viewpage_index(int cur_viewpage_index) {
        this.cur_viewpage_index = cur_viewpage_index;
    }

    public int getCur_viewpage_size() {
        return cur_viewpage_size;
    }

    public void setCur_viewpage_size(int cur_viewpage_size) {
        this.cur_viewpage_size = cur_viewpage_size;
    }

    public String getM_student_id() {
        return m_student_id;
    }

    public String getUnapprove_index() {
        return unapprove_index;
    }
}
