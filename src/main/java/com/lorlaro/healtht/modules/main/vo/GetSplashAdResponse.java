/*
 * Response holding a list of SplashAdBean, which is null until something assigns it.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.SplashAdBean;

import java.util.List;

public class GetSplashAdResponse extends CallbackBaseResponse {
    public List<SplashAdBean> data;
}
