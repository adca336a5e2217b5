/*
 * Paged search request whose defaults send empty keywords, shangbao_type 0 and page 1.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetTeacherHealthUploadRecordRequest  extends BaseRequest {
    public String keywords = "";

    public int shangbao_type = 0;

    public int page = 1;
}
