/*
 * Sends a step target setting to the setSportTarget URL through BaseModel's get, with the
 * StepTargetRequest as its parameters and the caller's listener passed through unchanged.
 */
package com.lorlaro.healtht.modules.health.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.health.request.StepTargetRequest;

public class SetStepModelImpl extends BaseModel {

    public void setTarget(StepTargetRequest request, TransactionListener listener) {
        get(URLs.setSportTarget, request, listener);
    }

}
