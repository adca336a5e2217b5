/*
 * Response wrapper whose Data payload can travel between Android components inside a Parcel. Data
 * holds a paper id and a two-level ordered map from outer key to inner key to a list of
 * PracticeBean. writeToParcel flattens it in a fixed sequence: paper_id, then the outer size, then
 * for each outer entry its key and inner size, then for each inner entry its key and list. The
 * Parcel constructor reads that same sequence back, and CREATOR exposes that constructor to the
 * framework.
 */
package com.lorlaro.healtht.modules.main.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CreatExamResponse extends CallbackBaseResponse {

    public Data data;

    public static class Data implements Parcelable {
        /**
         * The map passed in is stored by reference, not copied.
         */
        public Data(String practice_id, LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> questions) {
            paper_id = practice_id;
            this.questions = questions;
        }

        /**
         * Starts with an empty map, so writeToParcel can run on an instance built this way.
         */
        public Data() {
            questions = new LinkedHashMap<>();
        }

        /**
         * Reads must mirror writeToParcel step for step, because any reordering shifts every later
         * value. The field has no initializer, so questions is null at this point and a fresh map
         * is created.
         */
        protected Data(Parcel in) {
            paper_id = in.readString();
            int size = in.readInt();
            if (questions == null) {
                questions = new LinkedHashMap<>();
            }
            // For example, {1:{10:[a,b]}} is read as outer size 1, key 1, inner size 1, key 10,
            // then the list [a,b].
            for (int i=0; i<size; i++){
                Integer outKey = in.readInt();
                LinkedHashMap<Integer, ArrayList<PracticeBean>> inner = new LinkedHashMap<>();
                int innerSize = in.readInt();
                for (int j=0; j<innerSize; j++){
                    int innerKey = in.readInt();
                    // PracticeBean's class loader is passed so that the elements written by
                    // writeList can be rebuilt.
                    ArrayList<PracticeBean> value = in.readArrayList(PracticeBean.class.getClassLoader());
                    inner.put(innerKey, value);
                }
                questions.put(outKey, inner);
            }
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(paper_id);
            parcel.writeInt(questions.size());
            // LinkedHashMap iterates in insertion order, so the reader rebuilds both levels in the
            // same order they were written.
            for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> entry : questions.entrySet()) {
                parcel.writeInt(entry.getKey());
                LinkedHashMap<Integer, ArrayList<PracticeBean>> l = entry.getValue();
                parcel.writeInt(l.size());
                for (Map.Entry<Integer, ArrayList<PracticeBean>> entry1: l.entrySet()){
                    parcel.writeInt(entry1.getKey());
                    parcel.writeList(entry1.getValue());
                }
            }

        }

        public String paper_id;
        public LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> questions;

        @Override
        public String toString() {
            return "Data{" +
                    "paper_id=" + paper_id +
                    ", questions=" + questions +
                    '}';
        }
    }
}
