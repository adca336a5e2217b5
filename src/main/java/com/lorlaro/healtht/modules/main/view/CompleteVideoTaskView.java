package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.CompleteVideoTaskResponse;

/**
 * 完成视频任务的Callback
 *
 */
public interface CompleteVideoTaskView extends IBaseView {
    /**
     * 成功回调
     */
    void completeVideoTaskCallback(CompleteVideoTaskResponse response);

    /**
     * 异常回调
     */
    void completeVideoTaskError();
}
