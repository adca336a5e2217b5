/*
 * Declares the friend archive result pair: success delivers a NewStudentArchivesResponse and the
 * error callback takes no arguments.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.NewStudentArchivesResponse;

public interface GetFriendArchivesView extends IBaseView {
    void getArchivesCallBack(NewStudentArchivesResponse response);

    /**
     * 异常回调
     */
    void getArchivesCallBackError();
}
