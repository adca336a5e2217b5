/*
 * Callback contract for the outcome of saving an exam: a parsed response on success, or a bare
 * failure signal.
 */
package com.lorlaro.healtht.modules.performance.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.performance.vo.response.SaveExamResponse;

public interface SaveExamView extends IBaseView{
    void saveExamCallback(SaveExamResponse response);

    void saveExamError();
}
