/*
 * Request body pairing a String state code with an int page number; the empty constructor leaves
 * state null and page 0.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class HealthRoomNotStartRequest extends BaseRequest {
    public String state;//0未开始，1结束
    public int page;//当前分页
    public HealthRoomNotStartRequest(){

    }
    public HealthRoomNotStartRequest(String itemState, int itemPage) {
        state = itemState;
        page = itemPage;
    }
}
