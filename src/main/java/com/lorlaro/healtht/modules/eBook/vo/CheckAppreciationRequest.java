/*
 * Request body holding the item id whose appreciation status is checked.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class CheckAppreciationRequest extends BaseRequest {

    public String item_id;
}
