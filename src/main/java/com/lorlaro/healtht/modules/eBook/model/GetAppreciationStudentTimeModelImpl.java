/*
 * Fetches per-student appreciation times through BaseModel.get; the caller supplies the
 * TransactionListener that BaseModel reports to.
 */
package com.lorlaro.healtht.modules.eBook.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationStudentTimeRequest;

public class GetAppreciationStudentTimeModelImpl extends BaseModel {

    /**
     * Forwards the request and listener unchanged to URLs.getAppreicationStudentTime.
     */
    public void getAppreciationStudentTime(GetAppreciationStudentTimeRequest request, TransactionListener listener) {
        get(URLs.getAppreicationStudentTime, request, listener);
    }
}
