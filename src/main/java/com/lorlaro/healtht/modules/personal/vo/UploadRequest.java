/*
 * Request carrying an integer room_id, set only through its single constructor.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class UploadRequest extends BaseRequest {
    public UploadRequest(int room_id) {
        this.room_id = room_id;
    }

    public int room_id;
}
