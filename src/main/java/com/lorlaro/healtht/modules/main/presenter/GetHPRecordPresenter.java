/*
 * Loads a student's health and physical-exercise task records. studentHealthSportsTaskList sends
 * the request through the model and hands the parsed GetStudentHealthAndPhyResponse to the view.
 * Success and failure both end in getRecordCallBack, so the view can tell them apart only by
 * whether the argument is null.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetHealthAndPhyRecordModel;
import com.lorlaro.healtht.modules.main.view.IGetHealthPhyRecordView;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthAndPhyRecordRequest;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthAndPhyResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHPRecordPresenter extends BasePresenter<IGetHealthPhyRecordView> {

    /**
     * Package-private and set only in initModel; a request made before that would dereference
     * null.
     */
    GetHealthAndPhyRecordModel getAssessmentModel;

    public GetHPRecordPresenter(IGetHealthPhyRecordView view) {
        super(view);
    }


    @Override
    public void initModel() {
        getAssessmentModel = new GetHealthAndPhyRecordModel();
    }

    public void studentHealthSportsTaskList(GetStudentHealthAndPhyRecordRequest request){

        // Unlike several sibling presenters, this listener is built without the view.
        getAssessmentModel.studentHealthSportsTaskList(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getRecordCallBack(JsonUtils.deserialize(result, GetStudentHealthAndPhyResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Null stands for failure here, so any change to this callback must keep the
                // view's null handling in step.
                mView.getRecordCallBack(null);
            }
        });
    }
}
