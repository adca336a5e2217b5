/*
 * Loads a school heart file and, separately, the reasons behind it, both through
 * SchoolHearFileModel with their own request types. The two calls share the model created in
 * initModel and run independently of each other. Each success goes to its own view callback as a
 * parsed response. Each failure goes to its own failure method along with the exception's
 * localized message.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.SchoolHeartFileView;
import com.lorlaro.healtht.modules.health.model.SchoolHearFileModel;
import com.lorlaro.healtht.modules.health.request.SchoolHeartFileReasonRequest;
import com.lorlaro.healtht.modules.health.request.SchoolHeartFileRequest;
import com.lorlaro.healtht.modules.health.response.SchoolHeartFileReasonResponse;
import com.lorlaro.healtht.modules.health.response.SchoolHeartFileResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class SchoolHeartFilePresenter extends BasePresenter<SchoolHeartFileView> {

    /**
     * Shared by both requests and set only in initModel.
     */
    SchoolHearFileModel model;

    public SchoolHeartFilePresenter(SchoolHeartFileView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        model = new SchoolHearFileModel();
    }

    /**
     * On success the view gets a SchoolHeartFileResponse. On failure it gets
     * getSchoolHeartFileFail with the error message.
     */
    public void getSchoolHeartFile(SchoolHeartFileRequest request) {
        model.getSchoolHeartFile(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getSchoolHeartFileCallBack(JsonUtils.deserialize(response, SchoolHeartFileResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // getLocalizedMessage can return null when the exception carries no message, so
                // the view's fail method has to accept null text.
                mView.getSchoolHeartFileFail(e.getLocalizedMessage());
            }
        });
    }

    /**
     * Runs independently of getSchoolHeartFile: neither method waits for the other or reads the
     * other's result.
     */
    public void getSchoolHeartFileReason(SchoolHeartFileReasonRequest request) {
        model.getSchoolHeartFileReason(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getSchoolHeartFileReasonCallBack(JsonUtils.deserialize(response, SchoolHeartFileReasonResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Reason failures go to getSchoolHeartFileResultFail rather than the heart-file
                // fail method, so the view can tell which request failed.
                mView.getSchoolHeartFileResultFail(e.getLocalizedMessage());
            }
        });
    }
}
