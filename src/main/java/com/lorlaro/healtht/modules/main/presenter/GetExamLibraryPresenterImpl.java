/*
 * Serves the exam library screen through three independent requests that all share one model:
 * listing the library, loading one paper's questions, and deleting a paper. initModel creates that
 * model, so it must run before any of the three methods. Each request has its own listener, which
 * calls the base handler and then a success or error method on the view specific to that request.
 * The list reply is parsed with deserialize, while the question and delete replies use
 * deserializeWithNull.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetExamLibraryModelImpl;
import com.lorlaro.healtht.modules.main.view.GetExamLibraryView;
import com.lorlaro.healtht.modules.main.vo.CreatHomeworkOrExamResponse;
import com.lorlaro.healtht.modules.main.vo.DelExamPaperRequest;
import com.lorlaro.healtht.modules.main.vo.DelExamPaperResponse;
import com.lorlaro.healtht.modules.main.vo.GetExamLibraryInfoRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamLibraryRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamLibraryResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetExamLibraryPresenterImpl extends BasePresenter<GetExamLibraryView> {


    /**
     * The one model shared by all three request methods; it is null until initModel assigns it.
     */
    private GetExamLibraryModelImpl mGetExamLibraryModel;

    public GetExamLibraryPresenterImpl(GetExamLibraryView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetExamLibraryModel = new GetExamLibraryModelImpl();
    }

    /**
     * Parses the reply into a GetExamLibraryResponse and sends it to getExamLibrarySuccess, or
     * calls getExamLibraryError on failure.
     */
    public void getExamLibrary(GetExamLibraryRequest request) {
        mGetExamLibraryModel.getExamLibraryData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getExamLibrarySuccess(JsonUtils.deserialize(result, GetExamLibraryResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getExamLibraryError();
            }
        });
    }

    /**
     * Reuses CreatHomeworkOrExamResponse, the type the create-exam and create-homework presenters
     * parse, for the question data of one library paper.
     */
    public void getExamLibraryInfo(GetExamLibraryInfoRequest request) {
        mGetExamLibraryModel.getExamLibraryQuestionData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getExamLibraryInfoSuccess(JsonUtils.deserializeWithNull(result, CreatHomeworkOrExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getExamLibraryInfoError();
            }
        });
    }

    /**
     * A successful delete reply becomes a DelExamPaperResponse for delExamPaperSuccess, and a
     * NetWorkException leads to delExamPaperError.
     */
    public void delExamPaper(DelExamPaperRequest request) {
        mGetExamLibraryModel.delExamPaper(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.delExamPaperSuccess(JsonUtils.deserializeWithNull(result, DelExamPaperResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.delExamPaperError();
            }
        });
    }
}
