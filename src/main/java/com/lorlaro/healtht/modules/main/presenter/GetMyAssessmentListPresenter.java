/*
 * Retrieves an assessment list. studentHealthShopSignList sends a GetMyAssessmentRequest to the
 * model's getMyAssessment. The listener then parses the JSON into a MyAssessmentListResponse for
 * the view, or calls getMyAssessmentListError. The model field is package-private and set only in
 * initModel.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetAssessmentModel;
import com.lorlaro.healtht.modules.main.view.GetMyassessmentListView;
import com.lorlaro.healtht.modules.main.vo.GetMyAssessmentRequest;
import com.lorlaro.healtht.modules.main.vo.MyAssessmentListResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetMyAssessmentListPresenter extends BasePresenter<GetMyassessmentListView> {

    GetAssessmentModel getAssessmentModel;
    public GetMyAssessmentListPresenter(GetMyassessmentListView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getAssessmentModel = new GetAssessmentModel();
    }

    /**
     * 留档测试
     */
    public void studentHealthShopSignList(GetMyAssessmentRequest request){
        // The presenter method's name differs from the model call it wraps, so callers reach
        // getMyAssessment through studentHealthShopSignList. The listener is built without the
        // view.
        getAssessmentModel.getMyAssessment(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getMyAssessmentListCallback(JsonUtils.deserialize(result, MyAssessmentListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is not forwarded; the view receives only the error signal after
                // the base handling.
                mView.getMyAssessmentListError();
            }
        });
    }
}
