/*
 * Receives the outcome of adding a practice: the parsed response on success, or an error call
 * carrying no details.
 */
package com.lorlaro.healtht.modules.practice.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.practice.vo.response.AddPreviewPracticeRespose;

public interface AddPracticeView extends IBaseView {
    void addPracticeCallBack(AddPreviewPracticeRespose response);
    void addPracticeError();
}
