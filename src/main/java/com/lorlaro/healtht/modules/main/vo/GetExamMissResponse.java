/*
 * Response whose data field holds a list of MissExamStudentBean entries.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.MissExamStudentBean;

import java.util.List;

public class GetExamMissResponse extends CallbackBaseResponse {
    public List<MissExamStudentBean> data;
}
