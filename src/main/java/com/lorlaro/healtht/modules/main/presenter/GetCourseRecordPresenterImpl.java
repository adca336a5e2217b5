/*
 * Requests course records through the model and reports them to the course-record view. initModel
 * builds the model, and getCourseLibrary relies on it, so that order is required. The request goes
 * through the model's teachingStartLog method. A successful reply is parsed into a
 * GetCourseRecordResponse for getCourseRecordCallback, and a failure calls getCourseRecordError.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetCourseRecordModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetCourseRecordDataView;
import com.lorlaro.healtht.modules.main.vo.GetCourseRecordRequest;
import com.lorlaro.healtht.modules.main.vo.GetCourseRecordResponse;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 *      功能:获取课程记录
 */
public class GetCourseRecordPresenterImpl extends BasePresenter<IGetCourseRecordDataView> {

    /**
     * Holds a GetCourseRecordModelImpl despite its field name; it is assigned only in initModel.
     */
    private GetCourseRecordModelImpl mGetExamLibraryModel;

    public GetCourseRecordPresenterImpl(IGetCourseRecordDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetExamLibraryModel = new GetCourseRecordModelImpl();
    }

    public void getCourseLibrary(GetCourseRecordRequest request) {
        // Both listener overrides call super first, then the view.
        mGetExamLibraryModel.teachingStartLog(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getCourseRecordCallback(JsonUtils.deserialize(result, GetCourseRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getCourseRecordError();
            }
        });
    }
}
