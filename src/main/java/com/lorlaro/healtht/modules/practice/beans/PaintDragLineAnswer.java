/*
 * Parcelable drag-line painting answer with a picture, an error value, a bpm string and a list of
 * correct segments. The protected constructor and writeToParcel handle the three strings art_pic,
 * errorvalue and bpm, in that order, after the BaseAnswer strings. The correct list is not part of
 * that layout and is read and set only through its getter and setter. Each CorrectBean is a
 * separate parcelable holding a points string and a move int.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaintDragLineAnswer  extends BaseAnswer implements Parcelable  {
    private String art_pic;
    private String errorvalue;
    private String bpm;
    /**
     * Not read or written by this class's parcel methods, so a parcelled copy of the answer holds
     * null here.
     */
    private List<CorrectBean> correct;

    protected PaintDragLineAnswer(Parcel in) {
        // Consumes the base strings first; the three reads below must follow the order of the
        // writes at the end of writeToParcel.
        super(in);
        art_pic=in.readString();
        errorvalue=in.readString();
        bpm=in.readString();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(art_pic);
        dest.writeString(errorvalue);
        dest.writeString(bpm);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<PaintDragLineAnswer> CREATOR = new Creator<PaintDragLineAnswer>() {
        @Override
        public PaintDragLineAnswer createFromParcel(Parcel in) {
            return new PaintDragLineAnswer(in);
        }

        @Override
        public PaintDragLineAnswer[] newArray(int size) {
            return new PaintDragLineAnswer[size];
        }
    };

    public String getArt_pic() {
        return art_pic;
    }

    public void setArt_pic(String art_pic) {
        this.art_pic = art_pic;
    }

    public String getErrorvalue() {
        return errorvalue;
    }

    public void setErrorvalue(String errorvalue) {
        this.errorvalue = errorvalue;
    }

    public String getBpm() {
        return bpm;
    }

    public void setBpm(String bpm) {
        this.bpm = bpm;
    }

    public List<CorrectBean> getCorrect() {
        return correct;
    }

    public void setCorrect(List<CorrectBean> correct) {
        this.correct = correct;
    }

    /**
     * Nested parcelable whose layout is the points string followed by the move int; the
     * constructor and writeToParcel must keep this order.
     */
    public static class CorrectBean implements Parcelable{
        private String points;
        private int move;

        protected CorrectBean(Parcel in) {
            points = in.readString();
            move = in.readInt();
        }

        /**
         * Rebuilds a CorrectBean through the protected constructor; newArray gives a null-filled
         * array.
         */
        public static final Creator<CorrectBean> CREATOR = new Creator<CorrectBean>() {
            @Override
            public CorrectBean createFromParcel(Parcel in) {
                return new CorrectBean(in);
            }

            @Override
            public CorrectBean[] newArray(int size) {
                return new CorrectBean[size];
            }
        };

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public int getMove() {
            return move;
        }

        public void setMove(int move) {
            this.move = move;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes points before move, the order in which the constructor reads them.
            dest.writeString(points);
            dest.writeInt(move);
        }
    }

}
