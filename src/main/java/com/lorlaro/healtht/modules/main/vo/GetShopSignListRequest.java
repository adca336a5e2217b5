/*
 * Paged request carrying only a page number, which starts at 1.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetShopSignListRequest extends BaseRequest {
    public int page = 1;
}
