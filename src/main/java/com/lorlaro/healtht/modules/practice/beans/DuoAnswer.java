/*
 * Parcelable duo answer with the same three extra strings as the other singing answers, written
 * and read after the BaseSingAnswer block. CREATOR passes the parcel to the protected constructor.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class DuoAnswer extends BaseSingAnswer implements Parcelable  {
    public String banzou_file;
    public String mid_file;
    public String userwords;

    protected DuoAnswer(Parcel in) {
        // The layout is the base fields, then banzou_file, mid_file and userwords, the same as
        // writeToParcel.
        super(in);
        banzou_file=in.readString();
        mid_file=in.readString();
        userwords=in.readString();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(banzou_file);
        dest.writeString(mid_file);
        dest.writeString(userwords);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<DuoAnswer> CREATOR = new Creator<DuoAnswer>() {
        @Override
        public DuoAnswer createFromParcel(Parcel in) {
            return new DuoAnswer(in);
        }

        @Override
        public DuoAnswer[] newArray(int size) {
            return new DuoAnswer[size];
        }
    };

}
