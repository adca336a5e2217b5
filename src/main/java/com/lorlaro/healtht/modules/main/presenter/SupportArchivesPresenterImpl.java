/*
 * Sends a SupportArchivesRequest through SupportStudentArchivesModelImpl and returns the outcome
 * to SupportArchivesView. On success the JSON is parsed into SupportArchivesResponse for
 * supportArchivesCallBack; a network failure triggers supportArchivesCallBackError. The model is
 * created in initModel, which has to run before getStudentArchivesScore is called.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.SupportStudentArchivesModelImpl;
import com.lorlaro.healtht.modules.main.view.SupportArchivesView;
import com.lorlaro.healtht.modules.main.vo.SupportArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.SupportArchivesResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class SupportArchivesPresenterImpl extends BasePresenter<SupportArchivesView>{

    private SupportStudentArchivesModelImpl supportStudentArchivesModel;

    public SupportArchivesPresenterImpl(SupportArchivesView studentArchivesScoreView) {
        super(studentArchivesScoreView);
    }

    /**
     * Although the method is named for a score, it calls the model's supportArchives operation and
     * passes the parsed response on unchanged.
     */
    public void getStudentArchivesScore(SupportArchivesRequest studentArchivesRequest) {
        supportStudentArchivesModel.supportArchives(studentArchivesRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String json) {
                // The base listener handles the raw JSON first; only then is it parsed and handed
                // to the view.
                super.onSuccess(json);
                mView.supportArchivesCallBack(JsonUtils.deserialize(json, SupportArchivesResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.supportArchivesCallBackError();
            }
        });
    }
    @Override
    public void initModel() {
        supportStudentArchivesModel = new SupportStudentArchivesModelImpl();
    }

}
