/*
 * Response whose data holds a practice_id and the questions grouped under Integer keys; a
 * LinkedHashMap keeps the keys in insertion order.
 */
package com.lorlaro.healtht.modules.practice.vo.request;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 指定题型练习：questions 以题型为键，值为该题型的题目列表
 */
public class LoadSpecifiedPracticeResponse extends BaseResponse {

    public Data data;

    public static class Data {
        public String practice_id;
        public LinkedHashMap<Integer, ArrayList<PracticeBean>> questions;
    }
}
