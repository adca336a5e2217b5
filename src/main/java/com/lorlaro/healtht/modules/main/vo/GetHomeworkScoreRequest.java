/*
 * Homework score query by record_id. keywords start empty and page starts at 1.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetHomeworkScoreRequest extends BaseRequest {

    /**
     * record_id :
     * keywords :
     * page :
     */

    public int record_id;
    public String keywords = "";
    public int page = 1;
}
