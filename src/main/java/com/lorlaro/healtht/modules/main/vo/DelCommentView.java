/*
 * View callbacks for deleting a comment: one receives the response, the other reports failure
 * without data.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.IBaseView;

public interface DelCommentView extends IBaseView {
    void delCommentCallBack(DelCommentResponse delCommentResponse);
    void delCommentCallBackError();
}
