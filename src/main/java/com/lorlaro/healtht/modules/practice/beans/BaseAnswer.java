/*
 * Root parcelable for the answer beans: it holds two share-picture strings and writes them first,
 * in a fixed order. Each subclass calls super first, so these strings start every subclass parcel.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseAnswer implements Parcelable {
    public String wx_music_pic;//微信分享题目图片
    public String jp_music_pic;//聚拼分享图片

    /**
     * Reads in the same order that writeToParcel writes, first wx_music_pic and then jp_music_pic.
     */
    protected BaseAnswer(Parcel in) {
        wx_music_pic=in.readString();
        jp_music_pic=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(wx_music_pic);
        parcel.writeString(jp_music_pic);
    }

    /**
     * Android looks up this public static field to rebuild the object; newArray returns an array
     * of the given size filled with nulls.
     */
    public static final Creator<BaseAnswer> CREATOR = new Creator<BaseAnswer>() {
        @Override
        public BaseAnswer createFromParcel(Parcel in) {
            return new BaseAnswer(in);
        }

        @Override
        public BaseAnswer[] newArray(int size) {
            return new BaseAnswer[size];
        }
    };
}
