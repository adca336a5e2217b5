package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.AddCommentResponse;

/**
 * 发布评论的view
 *
 */

public interface AddCommentView extends IBaseView {
    /**
     * 成功回调
     */
    void addCommentCallBack(AddCommentResponse response);

    /**
     * 异常回调
     */
    void addCommentCallBackError();
}
