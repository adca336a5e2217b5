/*
 * Fetches a student's current health advice through GetStudentAdviceModelImpl and passes the
 * result to the GetStudentAdviceView. initModel creates the model, so it must run before
 * getStudentAdviceData. That method hands the request to the model with a TransactionListener
 * whose callbacks either deserialize the reply string into a StudentAdviceResponse for the view or
 * report an error.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetStudentAdviceModelImpl;
import com.lorlaro.healtht.modules.main.view.GetStudentAdviceView;
import com.lorlaro.healtht.modules.main.vo.GetStudentAdviceRequest;
import com.lorlaro.healtht.modules.main.vo.StudentAdviceResponse;
import com.lorlaro.healtht.utils.JsonUtils;

//获取当前健康信息
public class GetStudentAdvicePresenterImpl extends BasePresenter<GetStudentAdviceView> {
    /**
     * Null until initModel runs, and every request goes through it.
     */
    private GetStudentAdviceModelImpl getStudentAdviceModel;

    public GetStudentAdvicePresenterImpl(GetStudentAdviceView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getStudentAdviceModel = new GetStudentAdviceModelImpl();
    }

    public void getStudentAdviceData(final GetStudentAdviceRequest request) {
        // The listener is built without the view, unlike the archive presenters, which pass mView
        // to TransactionListener.
        getStudentAdviceModel.getStudentAdviceData(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                // The base listener handling runs first, and only then is the view given the
                // parsed StudentAdviceResponse.
                super.onSuccess(data);

                mView.getStudentAdviceCallback(JsonUtils.deserialize(data, StudentAdviceResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);

                // The NetWorkException is not forwarded, so the view only learns that the call
                // failed.
                mView.getStudentAdviceError();
            }
        });
    }
}
