/*
 * Posts a comment request to the archive comment URL through BaseModel and hands the outcome to
 * the caller's TransactionListener.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.AddCommentRequest;

/**
 * 评论档案
 */
public class AddCommentModelImpl extends BaseModel {

    public void addComment(AddCommentRequest request, TransactionListener listener) {
        post(URLs.archivesAddComment, request, listener);
    }

}
