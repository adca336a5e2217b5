/*
 * Paged request whose page has no initialiser, so it starts at zero.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetZhongdianNewsRequest extends BaseRequest{
    public int page;
}
