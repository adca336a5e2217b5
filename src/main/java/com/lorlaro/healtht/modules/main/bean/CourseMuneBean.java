/*
 * Item with a selected flag and a name, sent through a Bundle as Parcelable. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them: the flag as one
 * byte, then the name. Adding a field means adding it at the same position in both methods, or
 * later reads get misaligned.
 */
package com.lorlaro.healtht.modules.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程目录的一项，通过 Bundle 以 Parcelable 列表传给目录弹窗
 */
public class CourseMuneBean implements Parcelable {

    public boolean isSelected;
    public String name;

    public CourseMuneBean() {
    }

    protected CourseMuneBean(Parcel in) {
        // Any nonzero byte reads as true, matching the 1 or 0 written below.
        isSelected = in.readByte() != 0;
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CourseMuneBean> CREATOR = new Creator<CourseMuneBean>() {
        @Override
        public CourseMuneBean createFromParcel(Parcel in) {
            return new CourseMuneBean(in);
        }

        @Override
        public CourseMuneBean[] newArray(int size) {
            return new CourseMuneBean[size];
        }
    };
}
