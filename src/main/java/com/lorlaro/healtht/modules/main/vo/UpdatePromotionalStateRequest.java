/*
 * Request body of activity_id and state ints, both starting at 0.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class UpdatePromotionalStateRequest extends BaseRequest {
    public int  activity_id  =0 ;
    public int  state;// 0 未开始 1进行中2结束
}
