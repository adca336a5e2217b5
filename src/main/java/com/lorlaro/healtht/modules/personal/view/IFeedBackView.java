/*
 * Single callback that receives the feedback request's reply as a plain BaseResponse.
 */
package com.lorlaro.healtht.modules.personal.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;

public interface IFeedBackView extends IBaseView {

    void feedBackCallBack(BaseResponse response);
}
