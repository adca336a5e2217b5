/*
 * Paged request whose page number starts at 1 unless it is changed.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetJkdRecordRequest extends BaseRequest {

    public int page = 1;
}
