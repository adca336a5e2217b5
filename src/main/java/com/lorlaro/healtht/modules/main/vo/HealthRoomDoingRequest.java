/*
 * Request body holding an int state code and page number; the empty constructor leaves both at 0.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class HealthRoomDoingRequest extends BaseRequest {
    public int state;//1未开始，2进行中
    public int page;//当前分页
    public HealthRoomDoingRequest(){

    }
    public HealthRoomDoingRequest(int itemState, int itemPage) {
        state = itemState;
        page = itemPage;
    }
}
