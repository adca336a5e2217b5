package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthRecordResponse;

/**
 * 获取身体健康情况的View回调
 *
 */
public interface IGetStudentHealthRecordView extends IBaseView {
    /**
     * 获取身体健康情况的View回调
     * @param bean
     */
    void getStudentHealthRecordCallback(GetStudentHealthRecordResponse bean);
    /**
     * 获取身体健康情况的View回调
     */
    void getStudentHealthRecordError();
}
