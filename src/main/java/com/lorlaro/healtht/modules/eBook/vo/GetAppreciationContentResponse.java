/*
 * Response that nests a second data field, reusing the list entry type of the auxiliary book
 * detail response for the content.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;

public class GetAppreciationContentResponse extends CallbackBaseResponse {


    public AppreciationContent data;

    public class AppreciationContent {

        public GetAuxiliaryBookDetailResponse.DataBean.ListBean data;
    }
}
