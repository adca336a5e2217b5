/*
 * Holds a performance analysis result and makes it Parcelable so it can be passed through Android
 * Parcels. The outer class writes and reads only its Data block. Data serializes its strings, a
 * two-level question map and its int counters in a fixed sequence. Its Parcel constructor must
 * read them back in exactly that sequence. Fields inherited from CallbackBaseResponse are not
 * written, so they do not survive a round trip.
 */
package com.lorlaro.healtht.modules.performance.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.performance.beans.PracticeAnalysisBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PerformanceAnalysisResponse extends CallbackBaseResponse implements Parcelable {


    /**
     * This is initialized eagerly, so a freshly constructed response never has null data.
     */
    public Data data = new Data();

    public static class Data implements Parcelable {
        public String used_time;
        public String practice_accuracy;
        public String analytical;
        public String test_score;
        public String paper_score;
        public int add_gold_num;
        public int mine_gold_num;
        public int is_limit;
        public int is_received;
        /**
         * Eager initialization lets writeToParcel call questions.size() safely on a default
         * instance. Assigning null here would make writeToParcel throw NullPointerException.
         */
        public LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> questions = new LinkedHashMap<>();

        public Data() {

        }

        /**
         * Reads must mirror writeToParcel in order: five strings, then the map, then four ints.
         * Reordering either side shifts every later value, for example reading a string where an
         * int was written.
         */
        protected Data(Parcel in) {
            test_score = in.readString();
            paper_score = in.readString();
            practice_accuracy = in.readString();
            used_time = in.readString();
            analytical = in.readString();

            int LinkedTreeMap_size= in.readInt();
            // Field initializers run before this constructor body, so questions is already a new
            // empty map at this point. This check only matters if that initializer is removed.
            if (questions==null)
                questions = new LinkedHashMap<>();
            for (int i = 0; i < LinkedTreeMap_size; i++) {
                // Keys are read back in the order they were written, and putting them into a
                // LinkedHashMap preserves that order. For example, written keys 3 then 1 iterate
                // as 3 then 1 again.
                Integer key = in.readInt();

                LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> value = new LinkedHashMap<>();
                int invalue_size = in.readInt();
                for (int j = 0; j < invalue_size; j++) {
                    Integer key2 = in.readInt();
                    // The PracticeAnalysisBean class loader is passed so the list elements can be
                    // recreated with the app's own classes.
                    ArrayList<PracticeAnalysisBean> value2 = in.readArrayList(PracticeAnalysisBean.class.getClassLoader());
                    value.put(key2, value2);
                }
                questions.put(key, value);
            }
            // These four ints follow the map, matching the sequence after the map in
            // writeToParcel.
            add_gold_num = in.readInt();
            mine_gold_num = in.readInt();
            is_limit = in.readInt();
            is_received = in.readInt();
        }


        @Override
        public String toString() {
            return "Data{" +
                    "test_score='" + test_score + '\'' +
                    ", paper_score='" + paper_score + '\'' +
                    ", practice_accuracy='" + practice_accuracy + '\'' +
                    ", used_time='" + used_time + '\'' +
                    ", analytical='" + analytical + '\'' +
                    ", questions=" + questions +
                    "', add_gold_num='" + add_gold_num + '\'' +
                    ", mine_gold_num='" + mine_gold_num + '\'' +
                    ", is_limit='" + is_limit + '\'' +
                    ", is_received='" + is_received +
                    '}';
        }

        @Override
        public int describeContents() {
            // This returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(test_score);
            dest.writeString(paper_score);
            dest.writeString(practice_accuracy);
            dest.writeString(used_time);
            dest.writeString(analytical);

            // The map is flattened as outer count, then for each entry its key, inner count and
            // inner key/list pairs. For example, {1:{2:[x]}} writes 1, 1, 1, 2, then the list [x].
            dest.writeInt(questions.size());
            for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> entry : questions.entrySet()) {
                // The key is unboxed for writeInt, so a null outer key would throw
                // NullPointerException.
                dest.writeInt(entry.getKey());
                LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> m = entry.getValue();
                // A null inner map would throw NullPointerException here, since its size is taken
                // without a check.
                dest.writeInt(m.size());
                for (Map.Entry<Integer, ArrayList<PracticeAnalysisBean>> entryInner : m.entrySet()) {
                    dest.writeInt(entryInner.getKey());
                    // writeList writes each element by its runtime type, so every bean must be a
                    // type Parcel can write.
                    dest.writeList(entryInner.getValue());
                }
            }

            // These four counters are written last and must keep this order to match the reading
            // constructor.
            dest.writeInt(add_gold_num);
            dest.writeInt(mine_gold_num);
            dest.writeInt(is_limit);
            dest.writeInt(is_received);
        }

        /**
         * Android uses this creator to rebuild Data when it is read as a Parcelable, as the outer
         * constructor does.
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

    public PerformanceAnalysisResponse() {

    }

    protected PerformanceAnalysisResponse(Parcel in) {
        // Only data is restored. Inherited fields keep the values the constructor gives them,
        // because writeToParcel never writes them.
        this.data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This writes the nested Data with its own writeToParcel, which is the only payload the
        // outer parcel carries.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Android uses this creator to rebuild the outer response from a Parcel.
     */
    public static final Parcelable.Creator<PerformanceAnalysisResponse> CREATOR = new Parcelable.Creator<PerformanceAnalysisResponse>() {
        @Override
        public PerformanceAnalysisResponse createFromParcel(Parcel source) {
            return new PerformanceAnalysisResponse(source);
        }

        @Override
        public PerformanceAnalysisResponse[] newArray(int size) {
            return new PerformanceAnalysisResponse[size];
        }
    };
}
