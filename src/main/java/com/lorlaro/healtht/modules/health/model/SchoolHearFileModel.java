/*
 * Queries the school heart-file data and its reasons through BaseModel's get, and each method
 * pairs a fixed URLs constant with its own request type and the caller's listener.
 */
package com.lorlaro.healtht.modules.health.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.health.request.SchoolHeartFileReasonRequest;
import com.lorlaro.healtht.modules.health.request.SchoolHeartFileRequest;

public class SchoolHearFileModel extends BaseModel {

    public void getSchoolHeartFile(SchoolHeartFileRequest request, TransactionListener listener) {
        get(URLs.schoolHeartFile, request,listener);
    }

    public void getSchoolHeartFileReason(SchoolHeartFileReasonRequest request, TransactionListener listener) {
        get(URLs.schoolHeartFileReason, request,listener);
    }
}
