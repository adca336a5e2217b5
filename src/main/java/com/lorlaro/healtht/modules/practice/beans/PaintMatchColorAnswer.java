/*
 * Answer data made of options plus an art_color_pic string. Each option has text, a color string
 * and a list of op entries. Each op entry has type, name and url strings. All fields are private
 * with getters and no setters. The Parcel constructor only hands the parcel to BaseAnswer.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;

import java.util.List;

public class PaintMatchColorAnswer extends BaseAnswer {

    private List<OptionsBean> options;
    private String art_color_pic;

    public List<OptionsBean> getOptions() {
        return options;
    }

    public String getArt_color_pic() {
        return art_color_pic;
    }

    protected PaintMatchColorAnswer(Parcel in) {
        super(in);
    }

    /**
     * Option pairing a text and a color string with the op entries listed under it.
     */
    public static class OptionsBean {

        private String text;
        private List<OpBean> op;
        private String color;

        public String getText() {
            return text;
        }

        public List<OpBean> getOp() {
            return op;
        }

        public String getColor() {
            return color;
        }

        /**
         * Op entry with type, name and url strings; read-only from outside.
         */
        public static class OpBean {

            private String type;
            private String name;
            private String url;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
