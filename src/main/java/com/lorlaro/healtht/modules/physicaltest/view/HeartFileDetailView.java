/*
 * A view receives a HeartFileDetailResponse here, or an error call that, unlike most sibling
 * views, carries an info string.
 */
package com.lorlaro.healtht.modules.physicaltest.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.physicaltest.vo.HeartFileDetailResponse;

public interface HeartFileDetailView extends IBaseView {
    void getHeartFileDetailCallBack(HeartFileDetailResponse response);
    void getHeartFileDetailError(String info);
}
