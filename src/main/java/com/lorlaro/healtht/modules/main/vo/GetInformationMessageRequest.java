/*
 * Paged request with page starting at 1.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetInformationMessageRequest extends BaseRequest {
    public int page = 1;
}
