/*
 * Response with one record's submission fields and student list, nested in an inner
 * AppreciationDetail object.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationStudentBean;

import java.util.List;

public class GetAppreciationDetailResponse extends CallbackBaseResponse {


    public AppreciationDetail data;

    public class AppreciationDetail{
        public String in_time_finish;
        /**
         * out_time is an int while its sibling finish fields are strings, so they are read
         * differently.
         */
        public int out_time;
        public String no_finish;
        public String out_time_finish;
        public List<AppreciationStudentBean> student_list;
    }
}
