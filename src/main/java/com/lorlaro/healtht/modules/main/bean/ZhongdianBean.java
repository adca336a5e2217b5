/*
 * Serializable card model with a link, picture, titles, category and visit count; all of these are
 * private and read-only, visited_num included, and it is kept as a string.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class ZhongdianBean implements Serializable {

    private String redirect_url;
    /**
     * Public with no accessor and false by default, so it can only be read or changed directly.
     */
    public boolean show_view;
    private String main_picture_url;
    private String title;
    private String sub_title;
    private String cate_name;
    private String visited_num;

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getMain_picture_url() {
        return main_picture_url;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getVisited_num() {
        return visited_num;
    }
}
