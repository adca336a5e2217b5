/*
 * Response holding a single ClassTrackRecordBean as data rather than a list.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.ClassTrackRecordBean;

public class GetClassTrackRecordResponse extends CallbackBaseResponse {
    public ClassTrackRecordBean data;
}
