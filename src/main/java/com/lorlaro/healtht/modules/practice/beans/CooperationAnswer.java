/*
 * Parcelable cooperation answer that carries three more strings (banzou_file, mid_file, userwords)
 * after the BaseSingAnswer fields. The constructor and writeToParcel handle those three strings in
 * the same order, and CREATOR rebuilds the object from a parcel.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CooperationAnswer extends BaseSingAnswer implements Parcelable {
    public String banzou_file;
    public String mid_file;
    public String userwords;

    protected CooperationAnswer(Parcel in) {
        // The parent constructor must run first, because it reads the leading base fields off the
        // same parcel cursor.
        super(in);
        banzou_file = in.readString();
        mid_file = in.readString();
        userwords = in.readString();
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
    public static final Creator<CooperationAnswer> CREATOR = new Creator<CooperationAnswer>() {
        @Override
        public CooperationAnswer createFromParcel(Parcel in) {
            return new CooperationAnswer(in);
        }

        @Override
        public CooperationAnswer[] newArray(int size) {
            return new CooperationAnswer[size];
        }
    };

}
