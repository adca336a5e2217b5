/*
 * Response whose data field is the list of appreciation task beans directly, with no wrapper
 * object.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationTaskBean;

import java.util.List;

public class GetAppreciationDataResponse extends CallbackBaseResponse {

    public List<AppreciationTaskBean> data;
}
