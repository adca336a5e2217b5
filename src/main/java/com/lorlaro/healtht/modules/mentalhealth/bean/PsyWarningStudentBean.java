/*
 * Holds one student row of the warning list: identity fields, current, previous and second-check
 * warning levels with their colors, a trend, a focus flag and two lists of per-item warnings.
 * Every field is stored and returned as set, with no parsing or validation. WarningItemBean is the
 * shared item type for the first and second warning lists.
 */
package com.lorlaro.healtht.modules.mentalhealth.bean;

import java.io.Serializable;
import java.util.List;

public class PsyWarningStudentBean implements Serializable {

    /**
     * id, record_id and student_id are separate fields; nothing here ties them together, so each
     * must be set on its own.
     */
    private String id;
    private String record_id;
    private String student_id;
    private String name;
    private String room_name;
    /**
     * Stored and returned as plain text with no masking or format check.
     */
    private String id_card;


    /**
     * Each level travels with its own color string; nothing keeps range and range_color in step,
     * so setting one does not update the other.
     */
    private String range; //预警等级
    private String range_color;
    /**
     * Previous-level fields are independent of range; an unset value stays null.
     */
    private String prev_range; //上次预警等级
    private String prev_range_color;
    /**
     * Kept as text, so no date format is enforced here.
     */
    private String create_time;

    /**
     * Only the stored values exist; the class does not derive them from has_second_check.
     */
    private String second_range; //二次筛查预警等级
    private String second_range_color;

    /**
     * trend and trend_name are set separately; nothing maps one to the other.
     */
    private String trend; //趋势
    private String trend_name;
    /**
     * Kept as the raw string; no boolean helper exists here, so callers compare it to "1"
     * themselves, and null reads as not focused.
     */
    private String is_focus; //是否重点关注 1：关注
    private String reason;
    /**
     * An int flag, unlike the string flags in this class, and it defaults to 0 when never set.
     */
    private int has_second_check;

    /**
     * warning and second_warning share the WarningItemBean type, so the same rendering code can
     * handle either list.
     */
    private List<WarningItemBean> warning;
    private List<WarningItemBean> second_warning;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getRange_color() {
        return range_color;
    }

    public void setRange_color(String range_color) {
        this.range_color = range_color;
    }

    public String getPrev_range() {
        return prev_range;
    }

    public void setPrev_range(String prev_range) {
        this.prev_range = prev_range;
    }

    public String getPrev_range_color() {
        return prev_range_color;
    }

    public void setPrev_range_color(String prev_range_color) {
        this.prev_range_color = prev_range_color;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSecond_range() {
        return second_range;
    }

    public void setSecond_range(String second_range) {
        this.second_range = second_range;
    }

    public String getSecond_range_color() {
        return second_range_color;
    }

    public void setSecond_range_color(String second_range_color) {
        this.second_range_color = second_range_color;
    }

    public String getTrend() {
        return trend;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public String getTrend_name() {
        return trend_name;
    }

    public void setTrend_name(String trend_name) {
        this.trend_name = trend_name;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getHas_second_check() {
        return has_second_check;
    }

    public void setHas_second_check(int has_second_check) {
        this.has_second_check = has_second_check;
    }

    public List<WarningItemBean> getWarning() {
        return warning;
    }

    public void setWarning(List<WarningItemBean> warning) {
        this.warning = warning;
    }

    public List<WarningItemBean> getSecond_warning() {
        return second_warning;
    }

    public void setSecond_warning(List<WarningItemBean> second_warning) {
        this.second_warning = second_warning;
    }

    /**
     * A single warning item: a fid, a name, two level strings and a color, with no checks or
     * conversions.
     */
    public static class WarningItemBean implements Serializable {
        private String fid;
        private String name;
        /**
         * level and yujing_level are separate strings and nothing here relates them.
         */
        private String level;
        private String yujing_level;
        /**
         * Stored as text; no format is checked.
         */
        private String color;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getYujing_level() {
            return yujing_level;
        }

        public void setYujing_level(String yujing_level) {
            this.yujing_level = yujing_level;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
