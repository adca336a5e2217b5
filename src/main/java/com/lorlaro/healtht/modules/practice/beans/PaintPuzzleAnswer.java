/*
 * Parcelable puzzle-painting answer: a picture, a set type, fragment x/y strings, a default
 * number, a fragment int and a list of correct Integer values. In the parcel layout the five
 * strings come after the BaseAnswer strings, followed by pt_art_pic_frag as an int. The correct
 * list is not in that layout and is reached only through its getter and setter.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaintPuzzleAnswer extends BaseAnswer implements Parcelable {
    private String pt_art_pic;
    private String set_type;
    private String pt_art_pic_frag_x;
    private String pt_art_pic_frag_y;
    private String default_no;
    /**
     * Not parcelled, so a copy rebuilt from a parcel holds null here until setCorrect is called.
     */
    private List<Integer> correct;
    private int pt_art_pic_frag;
    protected PaintPuzzleAnswer(Parcel in) {
        super(in);
        pt_art_pic=in.readString();
        set_type=in.readString();
        pt_art_pic_frag_x=in.readString();
        pt_art_pic_frag_y=in.readString();
        default_no=in.readString();
        // The int is read last, after the five strings; writeToParcel also writes it last, and
        // moving it would shift every value read after it.
        pt_art_pic_frag=in.readInt();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base strings go first so that super(in) in the constructor reads them before the
        // puzzle fields.
        super.writeToParcel(dest, flags);
        dest.writeString(pt_art_pic);
        dest.writeString(set_type);
        dest.writeString(pt_art_pic_frag_x);
        dest.writeString(pt_art_pic_frag_y);
        dest.writeString(default_no);
        dest.writeInt(pt_art_pic_frag);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<PaintPuzzleAnswer> CREATOR = new Creator<PaintPuzzleAnswer>() {
        @Override
        public PaintPuzzleAnswer createFromParcel(Parcel in) {
            return new PaintPuzzleAnswer(in);
        }

        @Override
        public PaintPuzzleAnswer[] newArray(int size) {
            return new PaintPuzzleAnswer[size];
        }
    };

    public String getPt_art_pic() {
        return pt_art_pic;
    }

    public void setPt_art_pic(String pt_art_pic) {
        this.pt_art_pic = pt_art_pic;
    }

    public String getSet_type() {
        return set_type;
    }

    public void setSet_type(String set_type) {
        this.set_type = set_type;
    }

    public String getPt_art_pic_frag_x() {
        return pt_art_pic_frag_x;
    }

    public void setPt_art_pic_frag_x(String pt_art_pic_frag_x) {
        this.pt_art_pic_frag_x = pt_art_pic_frag_x;
    }

    public String getPt_art_pic_frag_y() {
        return pt_art_pic_frag_y;
    }

    public void setPt_art_pic_frag_y(String pt_art_pic_frag_y) {
        this.pt_art_pic_frag_y = pt_art_pic_frag_y;
    }

    public String getDefault_no() {
        return default_no;
    }

    public void setDefault_no(String default_no) {
        this.default_no = default_no;
    }

    public int getPt_art_pic_frag() {
        return pt_art_pic_frag;
    }

    public void setPt_art_pic_frag(int pt_art_pic_frag) {
        this.pt_art_pic_frag = pt_art_pic_frag;
    }

    /**
     * Returns the stored list itself, so changes made to it through the caller are seen by this
     * object.
     */
    public List<Integer> getCorrect() {
        return correct;
    }

    public void setCorrect(List<Integer> correct) {
        this.correct = correct;
    }
}
