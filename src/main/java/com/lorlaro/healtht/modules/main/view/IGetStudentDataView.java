/*
 * Declares the student data result pair: success delivers a GetStudentResponse and the error
 * callback takes no arguments.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetStudentResponse;

public interface IGetStudentDataView extends IBaseView {
    /**
     * 获取首页学生数据成功回调
     * @param bean
     */
    void getStudentDataCallback(GetStudentResponse bean);
    /**
     * 获取首页学生数据异常回调
     */
    void getStudentDataError();
}
