/*
 * View contract for exam scores, with a GetExamScoreResponse callback and an error callback that
 * takes nothing.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetExamScoreResponse;

public interface IGetExamScoreView extends IBaseView {
    void getExamScoreCallback(GetExamScoreResponse response);
    void getExamScoreError();
}
