/*
 * Response whose payload is a public list of DayAskBean entries, with no accessors and no null
 * default.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.DayAskBean;

import java.io.Serializable;
import java.util.List;

public class GetStudentDayAskResultResponse extends BaseResponse implements Serializable{

    public List<DayAskBean> data;

}
