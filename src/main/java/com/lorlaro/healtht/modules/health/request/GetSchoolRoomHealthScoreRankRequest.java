/*
 * Request for a room health-score ranking, with type passed in through the constructor.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetSchoolRoomHealthScoreRankRequest extends BaseRequest {

    public GetSchoolRoomHealthScoreRankRequest(int type) {
        this.type=type;
    }

    public int type;
}
