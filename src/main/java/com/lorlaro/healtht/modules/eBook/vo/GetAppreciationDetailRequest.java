/*
 * Request body naming the appreciation record to fetch details for.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetAppreciationDetailRequest extends BaseRequest {

    public int record_id;
}
