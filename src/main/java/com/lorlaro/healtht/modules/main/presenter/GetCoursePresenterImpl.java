/*
 * Requests course data and passes the parsed reply to the course view. The model is created in
 * initModel, so that call must come before getCourseLibrary. On success the reply becomes a
 * GetCourseResponse for getCourseCallback; on a NetWorkException getCourseError is called.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetCourseModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetCourseDataView;
import com.lorlaro.healtht.modules.main.vo.GetCourseRequest;
import com.lorlaro.healtht.modules.main.vo.GetCourseResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetCoursePresenterImpl extends BasePresenter<IGetCourseDataView> {

    /**
     * Holds a GetCourseModelImpl despite its field name; it stays null until initModel.
     */
    private GetCourseModelImpl mGetExamLibraryModel;

    public GetCoursePresenterImpl(IGetCourseDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetExamLibraryModel = new GetCourseModelImpl();
    }

    public void getCourseLibrary(GetCourseRequest request) {
        // The view is passed into the listener, and the base handlers run before each view call.
        mGetExamLibraryModel.getCourseData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getCourseCallback(JsonUtils.deserialize(result, GetCourseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getCourseError();
            }
        });
    }
}
