package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * Request whose four int fields are set directly and default to 0.
 */
public class GetRoomSportProjectRequest extends BaseRequest {
    public int room_id;
    public int record_id;
    public int project_type;//分类
    public int grade;
}
