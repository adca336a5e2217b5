/*
 * Carries the record_id whose students with missing homework are requested.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetHomeworkMissRequest extends BaseRequest {

    /**
     * record_id :
     */

    public int record_id;
}
