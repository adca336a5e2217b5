/*
 * Request body naming the appreciation record for the pandect query.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetAppreciationPandectRequest extends BaseRequest {

    public int record_id;
}
