/*
 * Paged index query. page starts at 1, and state picks the filter as noted below.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetSmartRoomIndexRequest extends BaseRequest{

    public int page=1; //页数

    public int state; //体测状态: 0-全部 1-进行中 2-未开始

    public GetSmartRoomIndexRequest(int state) {
        this.state = state;
    }
}
