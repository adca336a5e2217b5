/*
 * Response whose data is one InformationMessageBean rather than a list.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.InformationMessageBean;

public class GetInformationMessageResponse extends CallbackBaseResponse {
    public InformationMessageBean data;
}
