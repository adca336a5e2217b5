/*
 * Parcelable expression-painting answer that adds a single art_pic string after the two BaseAnswer
 * strings. CREATOR rebuilds it through the protected constructor.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PaintExpressionAnswer extends BaseAnswer implements Parcelable {
    public String art_pic;
    protected PaintExpressionAnswer(Parcel in) {
        super(in);
        // The single read after super(in) matches the single write after super.writeToParcel.
        art_pic=in.readString();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(art_pic);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<PaintExpressionAnswer> CREATOR = new Creator<PaintExpressionAnswer>() {
        @Override
        public PaintExpressionAnswer createFromParcel(Parcel in) {
            return new PaintExpressionAnswer(in);
        }

        @Override
        public PaintExpressionAnswer[] newArray(int size) {
            return new PaintExpressionAnswer[size];
        }
    };

}
