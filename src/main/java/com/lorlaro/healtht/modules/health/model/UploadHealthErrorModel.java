/*
 * Sends a health error report to the uploadHealthError URL by passing the
 * UploadHealthErrorResquest and the caller's listener to BaseModel's get.
 */
package com.lorlaro.healtht.modules.health.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.health.request.UploadHealthErrorResquest;

public class UploadHealthErrorModel extends BaseModel {
    public void uploadHealthError(UploadHealthErrorResquest request, TransactionListener listener){
        get(URLs.uploadHealthError, request,listener);
    }
}
