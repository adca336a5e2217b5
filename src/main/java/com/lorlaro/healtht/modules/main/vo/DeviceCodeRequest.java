/*
 * Request carrying one smart_id string, set either through the constructor or directly on the
 * public field.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class DeviceCodeRequest extends BaseRequest {
    public String smart_id;

    public DeviceCodeRequest() {
    }

    public DeviceCodeRequest(String smart_id) {
        this.smart_id = smart_id;
    }
}
