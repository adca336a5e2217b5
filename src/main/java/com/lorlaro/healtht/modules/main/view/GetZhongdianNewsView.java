/*
 * Declares the Zhongdian news result pair: a GetZhongdianNewsResponse on success and no arguments
 * on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetZhongdianNewsResponse;

public interface GetZhongdianNewsView extends IBaseView {
    void getNewsViewCallBack(GetZhongdianNewsResponse bean);

    /**
     * 异常回调
     */
    void getNewsViewError();
}
