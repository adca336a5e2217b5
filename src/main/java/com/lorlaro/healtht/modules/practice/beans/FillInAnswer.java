/*
 * Answer holding a list of text options and one correct string; the Parcel constructor only calls
 * BaseAnswer's.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;

import java.util.List;

public class FillInAnswer extends BaseAnswer {

    public List<Item> options;
    public String correct;

    protected FillInAnswer(Parcel in) {
        super(in);
    }

    public static class Item {

        public String text;
    }
}
