/*
 * Holds a message list with the system message total and newest time, plus one Information item
 * per entry; needRed is set by nothing in this file and starts false.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.util.List;

public class InformationMessageBean {

    public int system_msg_total;
    public long system_msg_newest_time;
    public List<Information> list;

    public static class Information {

        public int id;
        public String visited_num;
        public Long create_time;
        public String title;
        public String image;
        public String redirect_url;
        public int type;

        public boolean needRed;//是否需要红点

    }
}
