/*
 * Parsed weekly homework report whose Data block holds a two-level integer-keyed map of
 * PracticeAnalysisBean lists. Only Data is Parcelable, not the outer response. Data writes the map
 * as counts and keys followed by each list, and its Parcel constructor reads the same sequence
 * back into LinkedHashMaps, so the key order survives a round trip.
 */
package com.lorlaro.healtht.modules.performance.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.performance.beans.PracticeAnalysisBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class WeekHomeWorkAnalysisResponse extends CallbackBaseResponse {


    /**
     * Eager initialization, together with Data's no-arg constructor, gives a new response a
     * non-null, empty map.
     */
    public Data data=new Data();

    public static class Data implements Parcelable {
        /**
         * The inner field is also named data, so the full path from a response is data.data.
         */
        public LinkedHashMap<Integer,LinkedHashMap<Integer,ArrayList<PracticeAnalysisBean>>> data;

        public Data() {
            data=new LinkedHashMap<>();
        }

        /**
         * This constructor does not run the no-arg constructor's assignment and the field has no
         * initializer, so data is null on entry. The check below is what creates the map before
         * the loop fills it.
         */
        protected Data(Parcel in) {
            int LinkedTreeMap_size= in.readInt();
            if (data==null)
                data = new LinkedHashMap<>();
            for (int i = 0; i < LinkedTreeMap_size; i++) {
                // Keys are read in the order they were written, and putting them into a
                // LinkedHashMap preserves that order. For example, written keys 5 then 2 iterate
                // as 5 then 2.
                Integer key = in.readInt();

                LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> value = new LinkedHashMap<>();
                int invalue_size = in.readInt();
                for (int j = 0; j < invalue_size; j++) {
                    Integer key2 = in.readInt();
                    // The bean class loader is needed so readArrayList can recreate
                    // PracticeAnalysisBean elements.
                    ArrayList<PracticeAnalysisBean> value2 = in.readArrayList(PracticeAnalysisBean.class.getClassLoader());
                    value.put(key2,value2);
                }
                data.put(key,value);
            }
        }


        @Override
        public String toString() {
            // The map is printed under the label "questions", not under its field name.
            return "Data{" +
                    ", questions=" + data +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This uses the same layout as the reader: outer count, then per entry its key, inner
            // count and key/list pairs. For example, {1:{2:[x]}} writes 1, 1, 1, 2, then the list
            // [x].
            dest.writeInt(data.size());
            for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> entry : data.entrySet()) {
                dest.writeInt(entry.getKey());
                LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> m = entry.getValue();
                // A null inner map or a null key would throw NullPointerException while writing.
                dest.writeInt(m.size());
                for (Map.Entry<Integer, ArrayList<PracticeAnalysisBean>> entryInner : m.entrySet()) {
                    dest.writeInt(entryInner.getKey());
                    // writeList writes each bean by its runtime type, so elements must be types
                    // Parcel can write.
                    dest.writeList(entryInner.getValue());
                }
            }
        }

        /**
         * Android uses this creator to rebuild Data from a Parcel through the constructor above.
         */
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
