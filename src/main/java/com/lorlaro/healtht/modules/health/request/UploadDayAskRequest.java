/*
 * Day-ask upload body holding one result string. The no-argument constructor leaves it null.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class UploadDayAskRequest extends BaseRequest {
    public String result;

    public UploadDayAskRequest() {
    }

    public UploadDayAskRequest(String result) {
        this.result = result;
    }
}
