/*
 * Shared parcelable base for the singing-type answers, adding segment, background-file and
 * sub-item fields on top of BaseAnswer. Reading and writing follow one fixed layout: the two
 * BaseAnswer strings, then seven strings from start to sub_id, then the ints sub_singed and
 * sub_select. Subclasses append their own fields after this block, so any change here shifts every
 * subclass layout.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseSingAnswer extends BaseAnswer implements Parcelable  {
    public String start;
    public String end;
    public String background_file;
    public String background_files;
    public String sub_title;
    public String sub_content;
    public String sub_id;
    public int sub_singed;
    public int sub_select;

    protected BaseSingAnswer(Parcel in) {
        super(in);
        start = in.readString();
        end = in.readString();
        background_file = in.readString();
        background_files = in.readString();
        sub_title = in.readString();
        sub_content = in.readString();
        sub_id = in.readString();
        // The two ints come after all the strings; writeToParcel must use the same order, or later
        // reads pick up the wrong values.
        sub_singed = in.readInt();
        sub_select = in.readInt();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The super call must stay first so the parent strings sit at the front of the parcel,
        // where the constructor's super(in) expects them.
        super.writeToParcel(dest, flags);
        dest.writeString(start);
        dest.writeString(end);
        dest.writeString(background_file);
        dest.writeString(background_files);
        dest.writeString(sub_title);
        dest.writeString(sub_content);
        dest.writeString(sub_id);
        dest.writeInt(sub_singed);
        dest.writeInt(sub_select);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<BaseSingAnswer> CREATOR = new Creator<BaseSingAnswer>() {
        @Override
        public BaseSingAnswer createFromParcel(Parcel in) {
            return new BaseSingAnswer(in);
        }

        @Override
        public BaseSingAnswer[] newArray(int size) {
            return new BaseSingAnswer[size];
        }
    };

}
