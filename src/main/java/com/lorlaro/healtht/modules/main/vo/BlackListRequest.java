/*
 * Request carrying b_admin_id and state, with app_client defaulting to 2.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class BlackListRequest extends BaseRequest {

    public int app_client = 2;
    public int b_admin_id;
    public int state;
}
