/*
 * Response carrying one ArtActivityBean, the same bean type that GetPromotionalResponse lists.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.ArtActivityBean;

public class GetPromotionalDetailResponse extends CallbackBaseResponse {
    public ArtActivityBean data;
}
