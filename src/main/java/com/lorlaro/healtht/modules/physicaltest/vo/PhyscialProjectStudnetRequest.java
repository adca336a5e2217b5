package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * Description ：PhyscialProjectStudnetRequest
 */
public class PhyscialProjectStudnetRequest extends BaseRequest {
    public int record_id;
    public int room_id;
    public int level;
    public int project_type;

    /**
     * The constructor's argument names differ from the fields: roomId fills room_id, recordId
     * fills record_id, and type fills project_type.
     */
    public PhyscialProjectStudnetRequest(int recordId, int roomId, int level, int type) {
        this.record_id = recordId;
        this.room_id = roomId;
        this.level = level;
        this.project_type = type;
    }
}
