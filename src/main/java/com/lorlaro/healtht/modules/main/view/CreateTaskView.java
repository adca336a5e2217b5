/*
 * Declares three request outcomes a view must handle: task creation, item info and task info. Each
 * has a success callback carrying data and an error callback carrying a message string.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.bean.ItemInfoBean;
import com.lorlaro.healtht.modules.main.bean.TaskInfoBean;

public interface CreateTaskView extends IBaseView {
    /**
     * Creation success gets only a plain BaseResponse, with no task-specific payload.
     */
    void createCallBack(BaseResponse baseResponse);
    void createError(String message);
    void getItemInfoCallBack(ItemInfoBean bean);
    void getItemInfoError(String message);
    void getTaskInfoCallBack(TaskInfoBean bean);
    void getTaskInfoError(String message);
}
