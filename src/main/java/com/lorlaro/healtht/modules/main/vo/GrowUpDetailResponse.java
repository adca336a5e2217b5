/*
 * Extends BaseResponse and carries one TeacherZoneBean as data.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.main.bean.TeacherZoneBean;

public class GrowUpDetailResponse extends BaseResponse {
    public TeacherZoneBean data;
}
