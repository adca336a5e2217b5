/*
 * Holds a track record response: a student count, per-grade score table rows, pie chart entries
 * and a nested map of teacher rooms.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.common.views.chartView.entity.PieDataEntity;
import com.lorlaro.healtht.modules.login.beans.RoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrackRecordBean {
    public int student_num;
    public List<TrackRecord> table;
    public List<PieDataEntity> chart;
    /**
     * The outer key maps to an inner map, and each inner key maps to a list of RoomBean entries.
     */
    public Map<String,Map<String, ArrayList<RoomBean>>> teacher_rooms;

    /**
     * One table row: grade and semester as ints, with count and score figures kept as strings
     * exactly as received.
     */
    public static class TrackRecord{
        public int grade;
        public int semester;
        public String num;
        public String max_score;
        public String min_score;
        public String avg_score;
        public String last_avg_diff;
    }
}
