/*
 * Request for a smart-room class list, filtered by record_id and state, both set by the
 * constructor.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetSmartRoomClassListRequest extends BaseRequest{

    public int record_id;
    public int state;

    public GetSmartRoomClassListRequest(int record_id, int state) {
        this.record_id = record_id;
        this.state = state;
    }
}
