/*
 * Carries the id of the exam whose missing students are requested.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetExamMissRequest extends BaseRequest {

    /**
     * id :
     */

    public int id;
}
