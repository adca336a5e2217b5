/*
 * Extends BaseResponse rather than CallbackBaseResponse and holds a list of AssessVideoListBean.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.main.bean.AssessVideoListBean;

import java.util.List;

public class GetVideoPlanResponse extends BaseResponse {
    public List<AssessVideoListBean> data;
}
