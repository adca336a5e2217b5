/*
 * Declares the student advice result pair: a StudentAdviceResponse on success and no arguments on
 * error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.StudentAdviceResponse;

public interface GetStudentAdviceView extends IBaseView{
    void getStudentAdviceCallback(StudentAdviceResponse bean);
    void getStudentAdviceError();
}
