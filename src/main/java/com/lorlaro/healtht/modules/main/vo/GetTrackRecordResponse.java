/*
 * Response carrying one TrackRecordBean as data, not a list.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.TrackRecordBean;

public class GetTrackRecordResponse extends CallbackBaseResponse {
    public TrackRecordBean data;
}
