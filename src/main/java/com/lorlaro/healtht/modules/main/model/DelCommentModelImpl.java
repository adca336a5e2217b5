/*
 * Groups three GET calls (deleting an archive comment, juBaoTeacherSay and blackListTeacherSay),
 * each sent to its own URL with the given request and listener.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.BlackListRequest;
import com.lorlaro.healtht.modules.main.vo.DelCommentRequest;
import com.lorlaro.healtht.modules.main.vo.JuBaoRequest;

public class DelCommentModelImpl extends BaseModel {

    public void delComment(DelCommentRequest request, TransactionListener listener) {
        get(URLs.archivesDelComment, request, listener);
    }

    /**
     * Takes a JuBaoRequest, and the listener is passed straight to BaseModel.
     */
    public void juBaoTeacherSay(JuBaoRequest request, TransactionListener listener) {
        get(URLs.juBaoTeacherSay, request, listener);
    }

    public void blackListTeacherSay(BlackListRequest request, TransactionListener listener) {
        get(URLs.blackListTeacherSay, request, listener);
    }




}
