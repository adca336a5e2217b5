/*
 * Carries a practice id and its questions, grouped under two levels of integer keys with a
 * PracticeBean list at each leaf. The nested Data class is Parcelable, so it can travel in a
 * Parcel. writeToParcel writes the id, then the outer map size, then for each outer key its inner
 * map size and, per inner key, the list. The Parcel constructor reads the values back in exactly
 * that order, so the two methods must change together. LinkedHashMap keeps key order through the
 * round trip: entries are written in iteration order and put back in read order.
 */
package com.lorlaro.healtht.modules.practice.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  gson 结果
 *      复合类型用 LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> 来展现
 *
 */
public class LoadPracticesResponse extends CallbackBaseResponse {
    public Data data;

    public LoadPracticesResponse(String message, int resultCode, Data data) {
        super(message,resultCode);
        this.data = data;
    }

    public LoadPracticesResponse(Data data) {
        this.data = data;
    }

    public LoadPracticesResponse() {
    }

    public static class Data implements Parcelable {
        public String practice_id;
        /**
         * The outer key maps to an inner map, whose key maps to the list of PracticeBean items;
         * both levels keep insertion order.
         */
        public LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> questions;
        public Data(String practice_id, LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> questions) {
            this.practice_id = practice_id;
            this.questions = questions;
        }

        public Data() {
            // The map starts empty so that writeToParcel can call questions.size() without a null
            // check; questions must be non-null before writing.
            questions = new LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>>();
        }

        protected Data(Parcel in) {
            practice_id = in.readString();
            int questionsSize = in.readInt();
            if (questions == null) {
                questions = new LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>>();
            }

            for (int i = 0; i < questionsSize; i++) {
                Integer key = in.readInt();
                LinkedHashMap<Integer, ArrayList<PracticeBean>> value = new LinkedHashMap<Integer, ArrayList<PracticeBean>>();

                int IntegerArrayListSize = in.readInt();
                for (int j = 0; j < IntegerArrayListSize; j++) {
                    Integer innerKey = in.readInt();
                    // The PracticeBean class loader is needed so readArrayList can rebuild the
                    // list elements that writeList wrote.
                    ArrayList<PracticeBean> innerValue = in.readArrayList(PracticeBean.class.getClassLoader());
                    value.put(innerKey, innerValue);
                }

                questions.put(key, value);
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
            parcel.writeString(practice_id);

            // Example: questions {1: {2: [a, b]}} is written as the id, then 1 (outer size), 1
            // (key), 1 (inner size), 2 (inner key), then the list [a, b].
            parcel.writeInt(questions.size());
            for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> entry : questions.entrySet()) {
                parcel.writeInt(entry.getKey());
                LinkedHashMap<Integer, ArrayList<PracticeBean>> value = entry.getValue();
                parcel.writeInt(value.size());
                for (Map.Entry<Integer, ArrayList<PracticeBean>> entry1 : value.entrySet()) {
                    parcel.writeInt(entry1.getKey());
                    // writeList writes each element with Parcel.writeValue, so the PracticeBean
                    // items must be of a type Parcel can write.
                    parcel.writeList(entry1.getValue());
                }
            }
        }

        @Override
        public String toString() {
            return "Data{" +
                    "practice_id=" + practice_id +
                    ", questions=" + questions +
                    '}';
        }

    }


}
