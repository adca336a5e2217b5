/*
 * Serializable set of question configurations in three lists: music_conf holds MusicConfBean
 * items, while art_conf and art_offline_conf both hold ArtConfBean items. The two nested classes
 * declare the same four public fields, number, question_type, score and total. Only number and
 * question_type have getters, so score and total can be read only through the fields.
 */
package com.lorlaro.healtht.modules.performance.beans;

import java.io.Serializable;
import java.util.List;

public class WorkConfBean implements Serializable {

    public List<MusicConfBean> music_conf;
    public List<ArtConfBean> art_conf;
    /**
     * Uses the same item class as art_conf, so code that handles one art list can handle the
     * other.
     */
    public List<ArtConfBean> art_offline_conf;

    public List<MusicConfBean> getMusic_conf() {
        return music_conf;
    }

    public List<ArtConfBean> getArt_conf() {
        return art_conf;
    }

    public List<ArtConfBean> getArt_offline_conf() {
        return art_offline_conf;
    }

    public static class MusicConfBean implements Serializable {

        public int number;
        public String question_type;
        /**
         * Has no getter; read the public field directly, as with total.
         */
        public int score;
        public int total;

        public int getNumber() {
            return number;
        }

        public String getQuestion_type() {
            return question_type;
        }
    }

    public static class ArtConfBean implements Serializable {

        public int number;
        public String question_type;
        public int score;
        public int total;

        public int getNumber() {
            return number;
        }

        public String getQuestion_type() {
            return question_type;
        }
    }
}
