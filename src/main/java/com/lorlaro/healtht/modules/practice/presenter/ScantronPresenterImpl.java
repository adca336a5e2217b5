/*
 * Submits four kinds of answer sheet through IScantronModel: class practice, homework, review and
 * weekend homework. Each submit makes its own TransactionListener, which turns the reply into a
 * response object for the matching IScantronView callback or calls the matching error method on
 * failure. Replies are read three ways: readResponse into a fresh PracticeSubmitResponse,
 * deserialize for homework and review, and deserializeWithNull for weekend homework, which reuses
 * HomeworkResponse.
 */
package com.lorlaro.healtht.modules.practice.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseRequest;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.model.IScantronModel;
import com.lorlaro.healtht.modules.practice.model.ScantronModelImpl;
import com.lorlaro.healtht.modules.practice.view.IScantronView;
import com.lorlaro.healtht.modules.practice.vo.request.HomeworkRequest;
import com.lorlaro.healtht.modules.practice.vo.request.ReviewRequest;
import com.lorlaro.healtht.modules.practice.vo.request.WeekHomeworkRequest;
import com.lorlaro.healtht.modules.practice.vo.response.HomeworkResponse;
import com.lorlaro.healtht.modules.practice.vo.response.PracticeSubmitResponse;
import com.lorlaro.healtht.modules.practice.vo.response.ReviewResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class ScantronPresenterImpl extends BasePresenter<IScantronView> implements IScantronPresenter {

    /**
     * Set in initModel and shared by all four submit methods.
     */
    private IScantronModel iScantronModel;

    public ScantronPresenterImpl(IScantronView view) {
        super(view);
    }

    @Override
    public void initModel() {
        iScantronModel = new ScantronModelImpl();
    }

    @Override
    public void practiceSubmit(BaseRequest practiceRequest) {
        // Accepts any BaseRequest, while the other submits take a specific request type.
        iScantronModel.practiceSubmit(practiceRequest, new TransactionListener() {
            @Override
            public void onSuccess(String request) {
                // This success handler goes straight to the view without super.onSuccess;
                // readResponse fills the new PracticeSubmitResponse from the reply text.
                mView.practiceSubmitCallback(JsonUtils.readResponse(new PracticeSubmitResponse(), request));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // Base failure handling runs first, then the view's error method, as in the other
                // three submits.
                super.onFailure(e);
                mView.practiceSubmitError();
            }
        });
    }

    @Override
    public void homeworkSubmit(HomeworkRequest homeworkRequest) {
        iScantronModel.homeworkSubmit(homeworkRequest, new TransactionListener() {
            @Override
            public void onSuccess(String request) {
                super.onSuccess(request);
                // deserialize is used here, while the weekend path below uses deserializeWithNull
                // on the same HomeworkResponse type.
                mView.homeworkSubmitCallback(JsonUtils.deserialize(request,HomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.homeworkSubmitError();
            }
        });
    }

    @Override
    public void reviewSubmit(ReviewRequest reviewRequest) {
        iScantronModel.reviewSubmit(reviewRequest, new TransactionListener() {
            @Override
            public void onSuccess(String request) {
                super.onSuccess(request);
                mView.reviewSubmitCallback(JsonUtils.deserialize(request,ReviewResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.reviewSubmitError();
            }
        });
    }

    @Override
    public void weekHomeworkSubmit(WeekHomeworkRequest homeworkRequest) {
        iScantronModel.weekHomeworkSubmit(homeworkRequest, new TransactionListener() {
            @Override
            public void onSuccess(String request) {
                super.onSuccess(request);
                // Goes to weekHomeworkSubmitCallback, so the view can tell weekend results from
                // ordinary homework even though both are HomeworkResponse.
                mView.weekHomeworkSubmitCallback(JsonUtils.deserializeWithNull(request,HomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.weekHomeworkSubmitError();
            }
        });
    }
}
