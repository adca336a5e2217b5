/*
 * Line-matching answer whose parcel constructor reads only the two inherited BaseAnswer strings;
 * the correct and options lists are not taken from the parcel. Each OptionsBean groups audio,
 * image, text and video strings with a progerss counter that starts at 0.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;

import java.util.List;

public class LigatureAnswer extends BaseAnswer  {
    public List<String> correct; //连线的正确索引（非必填）
    public List<List<OptionsBean>> options;
    protected LigatureAnswer(Parcel in) {
        super(in);
    }

    public static class OptionsBean {

        public String audio;//试听按钮
        public String image;//题目图片
        public int progerss = 0; //播放进度
        public String text;//题目文字
        public String video;//视频连接（非必填）
    }
}
