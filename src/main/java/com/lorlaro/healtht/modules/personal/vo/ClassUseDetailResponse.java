/*
 * Response whose data field is a list of UseRateBean, the same element type that
 * ClassBindDetailResponse uses.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.personal.bean.UseRateBean;

import java.util.List;

public class ClassUseDetailResponse extends BaseResponse {
    public List<UseRateBean> data;
}
