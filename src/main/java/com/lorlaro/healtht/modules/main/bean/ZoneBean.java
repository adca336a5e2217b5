/*
 * Serializable model of one zone post with text, media, tag, time and id, readable through getters
 * only.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class ZoneBean implements Serializable {

    /**
     * The only public field, with no getter, so it is read and written directly; the private
     * fields stay null unless set reflectively.
     */
    public String admin_id;
    private String contents;
    private String sub_type;
    private String create_time;
    private String video;
    private String img;
    private String tag_name;
    private String id;

    public String getContents() {
        return contents;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getVideo() {
        return video;
    }

    public String getImg() {
        return img;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getId() {
        return id;
    }
}
