package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetHomeInformationResponse;

/**
 * 获取首页信息
 *
 */
public interface GetHomeInformationView extends IBaseView {
    /**
     * 成功回调
     *
     * @param bean
     */
    void getHomeInfoCallBack(GetHomeInformationResponse bean);

    /**
     * 异常回调
     */
    void getHomeInfoError();
}
