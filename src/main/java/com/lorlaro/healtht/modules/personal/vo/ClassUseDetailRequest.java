/*
 * Request carrying a time String and an integer room_id.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ClassUseDetailRequest extends BaseRequest {
    public String time;
    public int room_id;
}
