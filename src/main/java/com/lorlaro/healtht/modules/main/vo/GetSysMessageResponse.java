/*
 * Response holding a list of SystemMessageBean, which is null until something assigns it.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.SystemMessageBean;

import java.util.List;

public class GetSysMessageResponse extends CallbackBaseResponse {
    public List<SystemMessageBean> data;
}
