/*
 * Fetches student advice data by passing the request object and listener to the inherited get
 * helper at URLs.TeacherStudentAdviceList.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetStudentAdviceRequest;

public class GetStudentAdviceModelImpl extends BaseModel {

    public void getStudentAdviceData(GetStudentAdviceRequest vo, TransactionListener listener) {
        get(URLs.TeacherStudentAdviceList, vo, listener);
    }
}
