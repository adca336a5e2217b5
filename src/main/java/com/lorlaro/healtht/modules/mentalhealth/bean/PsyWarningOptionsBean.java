/*
 * Holds the filter choices for the warning list: grades with their rooms, education stages, risk
 * levels and factors. Each choice type is a small nested static class with getters and setters.
 * The only link between types is that GradeOption nests a list of RoomOption.
 */
package com.lorlaro.healtht.modules.mentalhealth.bean;

import java.io.Serializable;
import java.util.List;

public class PsyWarningOptionsBean implements Serializable {
    /**
     * Each grade option carries its own room list, so the room choices available depend on the
     * grade picked.
     */
    private List<GradeOption> grade_options;

    private List<EduOption> edu_options;
    /**
     * Each RangeOption pairs an int level with a display name.
     */
    private List<RangeOption> range; //风险级别
    private List<FactorOption> factor;

    public List<EduOption> getEdu_options() {
        return edu_options;
    }

    public void setEdu_options(List<EduOption> edu_options) {
        this.edu_options = edu_options;
    }

    public List<GradeOption> getGrade_options() {
        return grade_options;
    }

    public void setGrade_options(List<GradeOption> grade_options) {
        this.grade_options = grade_options;
    }

    public List<RangeOption> getRange() {
        return range;
    }

    public void setRange(List<RangeOption> range) {
        this.range = range;
    }

    public List<FactorOption> getFactor() {
        return factor;
    }

    public void setFactor(List<FactorOption> factor) {
        this.factor = factor;
    }

    /**
     * Keyed by a String grade_key, but its edu_stage is an int.
     */
    public static class GradeOption  implements Serializable {
        private String grade_key;
        private String grade_name;

        /**
         * Same int type as EduOption.edu_key, so a caller can compare the two without parsing.
         */
        private int edu_stage;

        /**
         * Null until set; a grade with no rooms may arrive as null rather than an empty list.
         */
        private List<RoomOption> rooms;

        public String getGrade_key() {
            return grade_key;
        }

        public void setGrade_key(String grade_key) {
            this.grade_key = grade_key;
        }

        public String getGrade_name() {
            return grade_name;
        }

        /**
         * Stores the value as given with no trimming or null check.
         */
        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;

        }

        public int getEdu_stage() {
            return edu_stage;
        }

        public void setEdu_stage(int edu_stage) {
            this.edu_stage = edu_stage;
        }

        public List<RoomOption> getRooms() {
            return rooms;
        }

        public void setRooms(List<RoomOption> rooms) {
            this.rooms = rooms;
        }
    }

    /**
     * A leaf option with a String key and a display name; it holds no reference back to its grade.
     */
    public static class RoomOption implements Serializable{
        private String room_key;
        private String room_name;

        public String getRoom_key() {
            return room_key;
        }

        public void setRoom_key(String room_key) {
            this.room_key = room_key;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }
    }

    /**
     * The level is an int, so it can be sorted or compared directly, while the name is only for
     * display.
     */
    public static class RangeOption implements Serializable{
        private int level;
        private String name;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Unlike RangeOption, the id is a String, so callers match it by string equality.
     */
    public static class FactorOption implements Serializable{
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * Its edu_key is an int, unlike the String keys used by GradeOption and RoomOption.
     */
    public static class EduOption implements Serializable {
        private int edu_key; //学段
        private String edu_name;

        public int getEdu_key() {
            return edu_key;
        }

        public void setEdu_key(int edu_key) {
            this.edu_key = edu_key;
        }

        public String getEdu_name() {
            return edu_name;
        }

        public void setEdu_name(String edu_name) {
            this.edu_name = edu_name;
        }
    }
}
