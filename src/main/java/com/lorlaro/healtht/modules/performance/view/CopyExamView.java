/*
 * Callback contract for the outcome of a copy-exam request: a parsed response on success, or a
 * bare failure signal.
 */
package com.lorlaro.healtht.modules.performance.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.performance.vo.response.CopyExamResponse;

public interface CopyExamView extends IBaseView{
    void copyExamCallback(CopyExamResponse response);

    void copyExamError();
}
