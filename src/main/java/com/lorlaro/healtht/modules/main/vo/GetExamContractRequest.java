/*
 * Exam contract query by id, with stype preset to 3.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetExamContractRequest extends BaseRequest {

    /**
     * id :
     * stype : 3
     */

    public int id;
    public int stype = 3;
}
