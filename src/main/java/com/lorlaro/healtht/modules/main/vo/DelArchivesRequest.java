/*
 * Request carrying the id of the evaluation entry to delete, with app_client starting at 2.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class DelArchivesRequest extends BaseRequest {
    public int app_client = 2;

    public int evaluation_id;

    public DelArchivesRequest() {
    }

    public DelArchivesRequest(int evaluation_id) {
        this.evaluation_id = evaluation_id;
    }
}
