/*
 * Parcelable summary of one practice attempt: id, score, time used, creation time, average
 * accuracy and paper name as strings, and an int stype. CREATOR rebuilds it with the Parcel
 * constructor, which reads fields in the order writeToParcel writes them.
 */
package com.lorlaro.healtht.modules.performance.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PracticePerformanceBean implements Parcelable {

    public String id;//	id
    public String score;//	成绩
    public String used_time;//	用时
    public String create_time;//	创建时间
    public String avg_accuracy;//	正确率
    public String name;//	测试卷名称
    public int stype;//	stype

    public PracticePerformanceBean() {
    }

    /**
     * Reads six strings then one int, matching writeToParcel; changing either order alone
     * misassigns later fields.
     */
    protected PracticePerformanceBean(Parcel in) {
        id = in.readString();
        score = in.readString();
        used_time = in.readString();
        create_time = in.readString();
        avg_accuracy = in.readString();
        name = in.readString();
        stype = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(score);
        parcel.writeString(used_time);
        parcel.writeString(create_time);
        parcel.writeString(avg_accuracy);
        parcel.writeString(name);
        parcel.writeInt(stype);
    }

    /**
     * Android looks up this field by name to recreate the object from a Parcel.
     */
    public static final Creator<PracticePerformanceBean> CREATOR = new Creator<PracticePerformanceBean>() {
        @Override
        public PracticePerformanceBean createFromParcel(Parcel in) {
            return new PracticePerformanceBean(in);
        }

        @Override
        public PracticePerformanceBean[] newArray(int size) {
            return new PracticePerformanceBean[size];
        }
    };
}
