/*
 * Answer holding a list of options, each exposing one image string; it has getters only, and the
 * Parcel constructor defers to BaseAnswer.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;

import java.util.List;

public class PaintSortAnswer extends BaseAnswer {

    private List<OptionsBean> options;

    public List<OptionsBean> getOptions() {
        return options;
    }

    protected PaintSortAnswer(Parcel in) {
        super(in);
    }

    public static class OptionsBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
