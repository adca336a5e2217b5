/*
 * Carries the id of the course whose content is requested.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetCourseContentRequest extends BaseRequest {

    /**
     * id :
     */

    public int id;
}
