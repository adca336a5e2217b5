/*
 * Declares the archive score result pair: success delivers a StudentArchivesScoreResponse and the
 * error callback takes no arguments.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.StudentArchivesScoreResponse;

public interface GetArchivesScoreView extends IBaseView {
    void getArchivesCallBack(StudentArchivesScoreResponse response);

    /**
     * 异常回调
     */
    void getArchivesCallBackError();
}
