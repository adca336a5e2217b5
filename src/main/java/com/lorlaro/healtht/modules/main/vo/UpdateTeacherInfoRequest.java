/*
 * Request body whose only constructor requires the avatar String, so no empty constructor exists.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class UpdateTeacherInfoRequest extends BaseRequest {
    public String avatar;
    public UpdateTeacherInfoRequest(String head) {
        this.avatar = head;
    }
}
