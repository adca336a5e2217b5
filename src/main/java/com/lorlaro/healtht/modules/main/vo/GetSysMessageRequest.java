/*
 * Paged request whose page number starts at 1.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetSysMessageRequest extends BaseRequest {
    public int page = 1;
}
