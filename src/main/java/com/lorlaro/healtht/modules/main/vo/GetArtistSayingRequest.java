/*
 * Paged request whose page starts at 1 rather than zero.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetArtistSayingRequest extends BaseRequest {
    public int page = 1;
}
