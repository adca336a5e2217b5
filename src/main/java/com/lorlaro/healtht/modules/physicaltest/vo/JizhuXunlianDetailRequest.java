package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * Request with a single int id; the no-argument constructor leaves id at 0.
 */
public class JizhuXunlianDetailRequest extends BaseRequest {
    public JizhuXunlianDetailRequest() {
    }

    public int id;

    public JizhuXunlianDetailRequest(int id) {
        this.id = id;
    }
}
