package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.CreatStudentArcResponse;

/**
 * 创建学生档案的Callback
 *
 */
public interface CreatArchivesView extends IBaseView {
    /**
     * 成功回调
     */
    void creatSuccess(CreatStudentArcResponse response);
    /**
     * 失败回调
     */
    void creatFailure();
}
