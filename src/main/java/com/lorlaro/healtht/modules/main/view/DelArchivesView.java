/*
 * Declares the archive delete result pair: success carries a DelArchivesResponse and the error
 * callback takes no arguments.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.DelArchivesResponse;

public interface DelArchivesView extends IBaseView {
    void delArchivesCallBack(DelArchivesResponse response);

    /**
     * 异常回调
     */
    void delArchivesError();
}
