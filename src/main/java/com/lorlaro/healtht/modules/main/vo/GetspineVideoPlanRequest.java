/*
 * Request with two string ids, disease_id and record_id, both null by default.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetspineVideoPlanRequest extends BaseRequest{
    public String disease_id;
    public String record_id;//诊断的id
}
