/*
 * Answer with a background_file string and a list of options; each option can carry text, image,
 * audio and video strings plus an int progress.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;

import java.util.List;

public class SingleAnswer extends BaseAnswer {

    public List<Item> options;
    public String background_file;

    protected SingleAnswer(Parcel in) {
        super(in);
    }

    public static class Item {

        public String text;
        public String image;
        public String audio;
        public String video;
        public int progress;
    }
}
