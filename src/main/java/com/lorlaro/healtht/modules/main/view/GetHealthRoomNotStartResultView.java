/*
 * Declares a subset of the doing-view callbacks: loading the list, starting a task and deleting a
 * task. The list is typed as GetHealthRoomDoingBean from the vo package.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetHealthRoomDoingBean;

public interface GetHealthRoomNotStartResultView extends IBaseView {
    void getHealthRoomDoingCallBack(GetHealthRoomDoingBean bean);
    void getHealthRoomDoingError(String message);
    void startTaskCallBack(BaseResponse bean);
    void startTaskError(String message);
    void deleteTaskCallBack(BaseResponse bean);
    void deleteTaskError(String message);
}
