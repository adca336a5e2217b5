/*
 * Carries one course content item in eight string fields and lets Android pass it between
 * components through a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR
 * rebuilds an object through the Parcel constructor, which reads them back in that same order.
 */
package com.lorlaro.healtht.modules.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseContentBean implements Parcelable {

    public String id;
    public String teach_id;
    public String type;
    public String sort;
    public String name;
    public String content;
    public String is_del;

    /**
     * Reads must match writeToParcel field for field. A new field has to go at the same position
     * in both methods, or every later field receives the wrong value.
     */
    protected CourseContentBean(Parcel in) {
        id = in.readString();
        teach_id = in.readString();
        type = in.readString();
        sort = in.readString();
        name = in.readString();
        content = in.readString();
        is_del = in.readString();
        create_time = in.readString();
    }

    public static final Creator<CourseContentBean> CREATOR = new Creator<CourseContentBean>() {
        @Override
        public CourseContentBean createFromParcel(Parcel in) {
            return new CourseContentBean(in);
        }

        @Override
        public CourseContentBean[] newArray(int size) {
            return new CourseContentBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(teach_id);
        dest.writeString(type);
        dest.writeString(sort);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(is_del);
        dest.writeString(create_time);
    }

    /**
     * Declared last, but it is still the eighth value in the parcel order.
     */
    public String create_time;
}
