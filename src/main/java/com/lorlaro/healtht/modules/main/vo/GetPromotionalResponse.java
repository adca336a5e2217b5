/*
 * Response listing ArtActivityBean entries, while its detail counterpart returns a single one.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.ArtActivityBean;

import java.util.List;

public class GetPromotionalResponse extends CallbackBaseResponse {
    public List<ArtActivityBean> data;
}
