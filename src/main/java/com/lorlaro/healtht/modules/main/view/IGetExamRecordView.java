/*
 * View contract for exam records. Success hands over an ExamRecordResponse, while the error
 * callback takes no arguments.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.ExamRecordResponse;

//获取学生考试记录
public interface IGetExamRecordView  extends IBaseView {
    void getExamRecordCallback(ExamRecordResponse response);
    void getExamRecordError();
}
