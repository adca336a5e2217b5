/*
 * Holds growth-record data for one semester: the teacher's rooms and one GrowUpRecord per student
 * with a record count, a score and a score level.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.modules.login.beans.RoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GrowUpRecordBean {

    public int semester;
    /**
     * Two string-keyed map levels above the room lists, so teacher_rooms.get(a).get(b) yields one
     * ArrayList<RoomBean>.
     */
    public Map<String,Map<String,ArrayList<RoomBean>>> teacher_rooms;
    public List<GrowUpRecord> student_list;

    public static class GrowUpRecord{

        public int id;
        public String uid;
        public String name;
        public String system_no;
        public String student_no;
        public int school_id;
        public String room_id;
        public String record_count;
        public String score;
        public String score_level;
    }
}
