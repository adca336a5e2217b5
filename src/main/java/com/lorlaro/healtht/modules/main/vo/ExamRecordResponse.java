/*
 * Response whose data is a list of ExamRecordBean, which stays null until something assigns it.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.ExamRecordBean;

import java.util.List;

public class ExamRecordResponse extends CallbackBaseResponse {

    public List<ExamRecordBean> data;
}
