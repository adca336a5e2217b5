/*
 * Declares the archive result pair: success delivers a NewTeacherSayArchivesResponse and the error
 * callback takes no arguments.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.NewTeacherSayArchivesResponse;

public interface GetNewArchivesView extends IBaseView {
    void getArchivesCallBack(NewTeacherSayArchivesResponse response);

    /**
     * 异常回调
     */
    void getArchivesCallBackError();
}
