/*
 * Request for one success-case detail, keyed by a string id given at construction.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetSuccessCaseDetailRequest extends BaseRequest {

    public GetSuccessCaseDetailRequest(String id) {
        this.id = id;
    }

    public String id;
}
