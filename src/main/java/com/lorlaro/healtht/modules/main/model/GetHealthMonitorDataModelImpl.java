/*
 * Gets the student monitor list with a GET to TeacherStudentMonitorList, and the request object
 * and listener pass straight to BaseModel.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetHealthMonitorRequest;

public class GetHealthMonitorDataModelImpl extends BaseModel {

    public void getHealthMonitorData(GetHealthMonitorRequest request, TransactionListener listener) {
        get(URLs.TeacherStudentMonitorList, request, listener);
    }

}
