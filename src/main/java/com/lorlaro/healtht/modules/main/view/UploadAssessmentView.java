/*
 * Declares the assessment upload result pair: an UploadAssessmentResponse on success and no
 * arguments on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.UploadAssessmentResponse;

public interface UploadAssessmentView extends IBaseView {
    void uploadAssessmentCallback(UploadAssessmentResponse bean);
    void uploadAssessmentError();
}
