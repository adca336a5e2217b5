/*
 * Parcelable record of one practice answer: ids, scores, the answer, accuracy and time used as
 * strings, plus integer id and stype. Android rebuilds it through CREATOR, which calls the Parcel
 * constructor, so field order there and in writeToParcel must stay the same.
 */
package com.lorlaro.healtht.modules.performance.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PracticeAnalysisBean  implements Parcelable {
    public int id;//	练习题id
    public String practice_id;//	练习记录id
    public String paper_id;//	练习题id
    public String muid;
    public String real_score;//	获得成绩
    public String qid;//	题目id
    public String answer;//	答案
    public String accuracy;//	题目正确率
    public String used_time;//	用时
    public String question_type;//	题目类型
    public String set_score;//	题目成绩
    public int stype;//	stype
    public PracticeAnalysisBean() {
    }

    /**
     * Reads one int, ten strings, then one int; any added field must go at the same spot here and
     * in writeToParcel, or every later value is read into the wrong field.
     */
    protected PracticeAnalysisBean(Parcel in) {
        id = in.readInt();
        practice_id = in.readString();
        paper_id = in.readString();
        muid = in.readString();
        real_score = in.readString();
        qid = in.readString();
        answer = in.readString();
        accuracy = in.readString();
        used_time = in.readString();
        question_type = in.readString();
        set_score = in.readString();
        stype = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(practice_id);
        parcel.writeString(paper_id);
        parcel.writeString(muid);
        parcel.writeString(real_score);
        parcel.writeString(qid);
        parcel.writeString(answer);
        parcel.writeString(accuracy);
        parcel.writeString(used_time);
        parcel.writeString(question_type);
        parcel.writeString(set_score);
        parcel.writeInt(stype);
    }

    /**
     * Required by Parcelable; newArray only allocates an empty array of the given size.
     */
    public static final Creator<PracticeAnalysisBean> CREATOR = new Creator<PracticeAnalysisBean>() {
        @Override
        public PracticeAnalysisBean createFromParcel(Parcel in) {
            return new PracticeAnalysisBean(in);
        }

        @Override
        public PracticeAnalysisBean[] newArray(int size) {
            return new PracticeAnalysisBean[size];
        }
    };
}
