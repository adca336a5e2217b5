package com.lorlaro.healtht.modules.main.bean;

/**
 * Holds one focus record whose content is typed as Object, so its shape is left to the code that
 * reads it. FocusInfoContent is an inner class for one factor row with its level and colour;
 * nothing here links it to content.
 */
public class LaoshiStudentFocusInfoBean {

    public String id;
    public String record_id;
    public String record_name;
    public Object content;//详细数据
    public int is_smart;
    public String remark;//原因
    public int flg;
    public int is_del;
    public String create_time;

    public class FocusInfoContent {
        public String factor_id;
        public String factor_name;
        public String rt;//检测时长
        public int level;
        public String level_name;
        public String color;
    }
}
