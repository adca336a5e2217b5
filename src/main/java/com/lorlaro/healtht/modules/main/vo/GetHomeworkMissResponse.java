/*
 * Response whose data field holds a list of MissHomeworkStudentBean entries.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.MissHomeworkStudentBean;

import java.util.List;

public class GetHomeworkMissResponse extends CallbackBaseResponse{
    public List<MissHomeworkStudentBean> data;
}
