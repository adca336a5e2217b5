/*
 * Response whose public data field is a list of course records, each holding create_time, grade
 * and room_name strings. The wildcard type allows reading the list but not adding to it.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetCourseRecordResponse extends BaseResponse implements Serializable {

    public List<? extends DataBean> data;

    public static class DataBean implements Serializable {

        public String create_time;
        public String grade;
        public String room_name;
    }
}
