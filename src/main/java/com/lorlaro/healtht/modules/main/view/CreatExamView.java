/*
 * View contract for exam creation: a success callback receives the shared homework-or-exam
 * response, and the failure callback takes no arguments.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.CreatHomeworkOrExamResponse;

public interface CreatExamView extends IBaseView {

    void creatSuccess(CreatHomeworkOrExamResponse response);

    void creatFailure();
}
