/*
 * Wraps the spine health checking calls: listing records, loading the index, uploading an
 * assessment, reading a record's result, fetching a disease plan and marking a plan video
 * complete. Every call is a GET through BaseModel, and the given listener receives each response.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.CompleteVideoTaskRequest;
import com.lorlaro.healtht.modules.main.vo.GetAssessmentResultRequest;
import com.lorlaro.healtht.modules.main.vo.GetMyAssessmentRequest;
import com.lorlaro.healtht.modules.main.vo.GetspineVideoPlanRequest;
import com.lorlaro.healtht.modules.main.vo.UploadAssessmentRequest;

public class GetAssessmentModel extends BaseModel {

    public void getMyAssessment(GetMyAssessmentRequest request, TransactionListener listener) {
        get(URLs.spineHealthCheckingRecordList, request, listener);
    }


    /**
     * This is the only call here without a request object, so it uses the URL-plus-listener
     * overload of get.
     */
    public void spineHealthCheckingIndex(TransactionListener listener) {
        get(URLs.spineHealthCheckingIndex, listener);
    }

    /**
     * The upload is sent with get like the rest, so the request takes the same route as the
     * queries.
     */
    public void spineHealthCheckingUpload(UploadAssessmentRequest request, TransactionListener listener) {
        get(URLs.spineHealthCheckingUpload, request, listener);
    }

    public void spineHealthCheckingRecordResult(GetAssessmentResultRequest request, TransactionListener listener) {
        get(URLs.spineHealthCheckingRecordResult, request, listener);
    }

    public void spineHealthCheckingDiseasePlan(GetspineVideoPlanRequest request, TransactionListener listener) {
        get(URLs.spineHealthCheckingDiseasePlan, request, listener);
    }

    /**
     * Takes a CompleteVideoTaskRequest and leaves all handling of the response to the listener.
     */
    public void spineHealthCheckingDiseasePlanVedioComplete(CompleteVideoTaskRequest request, TransactionListener listener) {
        get(URLs.spineHealthCheckingDiseasePlanVedioComplete, request, listener);
    }
}
