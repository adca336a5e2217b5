/*
 * Fetches a student's health record archives and passes them to an IGetStudentHealthRecordView.
 * The model is created in initModel, and getStudentHealthArchives forwards the request to it with
 * a TransactionListener built around mView. On success the reply string is deserialized with
 * JsonUtils.deserialize into a GetStudentHealthRecordResponse for the view; on failure the view
 * gets an error callback with no arguments.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetStudentHealthModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetStudentHealthRecordView;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthRecordRequest;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthRecordResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetStudentHealthRecordPresenterImpl extends BasePresenter<IGetStudentHealthRecordView> {

    /**
     * Null until initModel, and getStudentHealthArchives depends on it being set first.
     */
    private GetStudentHealthModelImpl getStudentHealthModel;

    public GetStudentHealthRecordPresenterImpl(IGetStudentHealthRecordView view) {
        super(view);
    }


    @Override
    public void initModel() {
        getStudentHealthModel = new GetStudentHealthModelImpl();
    }


    public void getStudentHealthArchives(GetStudentHealthRecordRequest request) {
        getStudentHealthModel.getStudentHealthArchives(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                // The base handling runs before the view is given the parsed record.
                super.onSuccess(s);

                mView.getStudentHealthRecordCallback(JsonUtils.deserialize(s, GetStudentHealthRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getStudentHealthRecordError();
            }
        });
    }

}
