/*
 * Requests a student's health archives by handing the request object and listener to the inherited
 * get helper under URLs.getStudentHealthArchives.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthRecordRequest;

public class GetStudentHealthModelImpl extends BaseModel {

    public void getStudentHealthArchives(GetStudentHealthRecordRequest vo, TransactionListener listener) {
        get(URLs.getStudentHealthArchives, vo, listener);
    }
}
