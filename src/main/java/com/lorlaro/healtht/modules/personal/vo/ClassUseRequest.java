/*
 * Request carrying the stime and etime Strings plus an integer room_id.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ClassUseRequest extends BaseRequest {
    public String stime;
    public String etime;
    public int room_id;
}
