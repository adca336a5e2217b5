/*
 * Answer data made of options, an art_color_pic string and a list of correct strings. Each option
 * pairs a url with a list of colors given as rgb strings. All fields are private with getters and
 * no setters. The Parcel constructor only passes the parcel on to BaseAnswer.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;

import java.util.List;

public class PaintFillColorAnswer extends BaseAnswer {

    private List<OptionsBean> options;
    private String art_color_pic;
    private List<String> correct;

    public List<OptionsBean> getOptions() {
        return options;
    }

    public String getArt_color_pic() {
        return art_color_pic;
    }

    public List<String> getCorrect() {
        return correct;
    }

    protected PaintFillColorAnswer(Parcel in) {
        super(in);
    }

    /**
     * One option: a url string with its list of colors.
     */
    public static class OptionsBean {

        private List<ColorsBean> colors;
        private String url;

        public List<ColorsBean> getColors() {
            return colors;
        }

        public String getUrl() {
            return url;
        }

        public static class ColorsBean {

            private String rgb;

            public String getRgb() {
                return rgb;
            }
        }
    }
}
