/*
 * Requests the student health sports task list with a GET, passing the request and listener
 * straight to BaseModel.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthAndPhyRecordRequest;

public class GetHealthAndPhyRecordModel extends BaseModel {

    public void studentHealthSportsTaskList(GetStudentHealthAndPhyRecordRequest request, TransactionListener listener) {
        get(URLs.studentHealthSportsTaskList, request, listener);
    }
}
