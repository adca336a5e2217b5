/*
 * Holds a reply with the same four text counts as GetStudentDayAskDoneResponse, but one level
 * shallower. They are reached through public fields as getData().correct_num and so on.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class UploadDayAskAnswerResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public String correct_num;
        public String error_num;
        public String add_jkd_num;
        public String student_total_jkd_num;
    }
}
