/*
 * Fetches a student's sport data details by forwarding a GetStepDetailRequest and the caller's
 * listener to BaseModel's get with the getStudentSportDataDetails URL.
 */
package com.lorlaro.healtht.modules.health.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.health.request.GetStepDetailRequest;

public class GetStepDetailModelImpl extends BaseModel {
    public void getStepDetail(GetStepDetailRequest request,
                              TransactionListener listener) {
        get(URLs.getStudentSportDataDetails, request,listener);
    }
}
