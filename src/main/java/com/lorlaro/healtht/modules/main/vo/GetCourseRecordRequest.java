/*
 * Course record query by id, paged, with page starting at 1.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetCourseRecordRequest extends BaseRequest {

    /**
     * id :
     * page : 1
     */

    public int id;
    public int page = 1;
}
