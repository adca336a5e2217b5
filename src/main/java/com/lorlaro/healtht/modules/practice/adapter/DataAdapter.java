/*
 * A Parcelable holder that carries either a single Parcelable or a raw list, together with a
 * ComeInType, so it can be passed through an Intent or a Bundle. The Parcel constructor reads in
 * the same order that writeToParcel writes: the Parcelable, then the list, then the type.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlaro.healtht.common.enums.ComeInType;

import java.util.ArrayList;

public class DataAdapter implements Parcelable {
    public static final Parcelable.Creator<DataAdapter> CREATOR = new Parcelable.Creator<DataAdapter>() {
        @Override
        public DataAdapter createFromParcel(Parcel in) {
            return new DataAdapter(in);
        }

        @Override
        public DataAdapter[] newArray(int size) {
            return new DataAdapter[size];
        }
    };
    Parcelable parcelable;
    /**
     * Every element must be a type Parcel.writeList can write, or writeToParcel throws at runtime.
     */
    ArrayList datas;
    ComeInType comeInType;
    public DataAdapter(Parcelable parcelable, ComeInType comeInType) {
        this.parcelable = parcelable;
        this.comeInType = comeInType;
    }

    public DataAdapter(ArrayList datas, ComeInType comeInType) {
        this.datas = datas;
        this.comeInType = comeInType;
    }

    public DataAdapter() {
    }

    protected DataAdapter(Parcel in) {
        parcelable = in.readParcelable(DataAdapter.class.getClassLoader());
        datas = in.readArrayList(DataAdapter.class.getClassLoader());
        // writeValue stores the enum as a Serializable and readValue restores it. A null type
        // comes back as null.
        comeInType = (ComeInType) in.readValue(ComeInType.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either field may be null. writeParcelable and writeList both encode null, so the
        // one-field constructors survive the round trip.
        dest.writeParcelable(parcelable, 0);
        dest.writeList(datas);
        dest.writeValue(comeInType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
