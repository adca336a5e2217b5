/*
 * Extends CallbackBaseResponse with one public ArtActivityBean payload that is null until
 * assigned.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.ArtActivityBean;

/**
 * 创建宣传认证返回数据
 */
public class CreatPromotionalResponse extends CallbackBaseResponse {
    public ArtActivityBean data;
}
