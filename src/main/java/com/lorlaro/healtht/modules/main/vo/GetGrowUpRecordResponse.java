/*
 * Response carrying a single GrowUpRecordBean in data.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.GrowUpRecordBean;

public class GetGrowUpRecordResponse extends CallbackBaseResponse {
    public GrowUpRecordBean data;
}
