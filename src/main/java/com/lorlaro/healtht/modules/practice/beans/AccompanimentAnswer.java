/*
 * Plain data holder for an accompaniment answer that can travel inside an Android Parcel. The
 * protected constructor and writeToParcel share one field order: the inherited BaseSingAnswer
 * fields first, then banzou_file, mid_file and userwords. CREATOR turns a parcel back into an
 * object by calling that constructor.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class AccompanimentAnswer  extends BaseSingAnswer implements Parcelable {
    public String banzou_file;
    public String mid_file;
    public String userwords;
    protected AccompanimentAnswer(Parcel in) {
        super(in);
        // Reading starts only after super(in) has used up the inherited fields, so these three
        // reads must stay in the same order as the three writes below.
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
    public static final Creator<AccompanimentAnswer> CREATOR = new Creator<AccompanimentAnswer>() {
        @Override
        public AccompanimentAnswer createFromParcel(Parcel in) {
            return new AccompanimentAnswer(in);
        }

        @Override
        public AccompanimentAnswer[] newArray(int size) {
            return new AccompanimentAnswer[size];
        }
    };

}
