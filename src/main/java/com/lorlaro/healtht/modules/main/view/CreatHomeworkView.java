/*
 * View contract for homework creation. Its success callback uses the same response type as
 * CreatExamView, so both creation results share one shape.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.CreatHomeworkOrExamResponse;

public interface CreatHomeworkView extends IBaseView {

    void creatSuccess(CreatHomeworkOrExamResponse response);

    void creatFailure();
}
