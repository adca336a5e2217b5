/*
 * Holds one class's ranking entry: scores, room, record and sports record ids, grade and room
 * names, an index and a tag_type, each with a getter and setter.
 */
package com.lorlaro.healtht.modules.health.bean;

public class ClassRankBean {
    private String score;
    private String room_id;
    private String record_id;
    private String sports_record_id;
    /**
     * tag_type and index are public as well, so direct field access and the accessors change the
     * same values.
     */
    public int tag_type;

    private String grade_name; //年级+班级
    private String room_name; //班级名字

    private String health_score;
    public int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getSports_record_id() {
        return sports_record_id;
    }

    public void setSports_record_id(String sports_record_id) {
        this.sports_record_id = sports_record_id;
    }

    public int getTag_type() {
        return tag_type;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }

    /**
     * Returns an empty string in place of a null grade_name, so callers can set or join it as text
     * without a null check; getRoom_name does the same, while the other String getters can return
     * null.
     */
    public String getGrade_name() {
        if(grade_name==null){
            return "";
        }else {
            return grade_name;
        }
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getRoom_name() {
         if(room_name==null){
            return "";
        }else {
            return room_name;
        }
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getHealth_score() {
        return health_score;
    }

    public void setHealth_score(String health_score) {
        this.health_score = health_score;
    }
}
