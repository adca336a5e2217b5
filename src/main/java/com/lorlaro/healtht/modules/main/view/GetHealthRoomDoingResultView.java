/*
 * Declares six success and error callback pairs for a view: loading the doing list, starting,
 * analysing, ending and deleting a task, and fetching an error count. Each of the six error
 * callbacks receives only a message string.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.bean.ErrorCountBean;
import com.lorlaro.healtht.modules.main.vo.GetHealthRoomDoingBean;

public interface GetHealthRoomDoingResultView extends IBaseView {
    void getHealthRoomDoingCallBack(GetHealthRoomDoingBean bean);
    void getHealthRoomDoingError(String message);
    /**
     * The start, analysis, end and delete results each arrive as a plain BaseResponse, so none of
     * them gives the view a payload beyond that base type.
     */
    void startTaskCallBack(BaseResponse bean);
    void startTaskError(String message);
    void startAnalysisCallBack(BaseResponse bean);
    void startAnalysisError(String message);
    void endTaskCallBack(BaseResponse bean);
    void endTaskError(String message);
    void deleteTaskCallBack(BaseResponse bean);
    void deleteTaskError(String message);
    void getErrorCountCallBack(ErrorCountBean bean);
    void getErrorCountError(String message);
}
