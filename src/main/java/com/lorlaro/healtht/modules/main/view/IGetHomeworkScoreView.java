/*
 * View contract for homework scores, pairing a GetHomeworkScoreResponse callback with an error
 * callback that takes no arguments.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkScoreResponse;

public interface IGetHomeworkScoreView extends IBaseView {
    void getHomeworkScoreCallback(GetHomeworkScoreResponse response);
    void getHomeworkScoreError();
}
