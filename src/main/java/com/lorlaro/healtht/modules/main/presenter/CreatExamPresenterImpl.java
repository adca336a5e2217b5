/*
 * Submits a create-exam request and reports the result to the exam-creation view. The model is
 * created only in initModel, so createExam depends on that call having happened first. The request
 * goes through the model's createHomework method. On success the reply becomes a
 * CreatHomeworkOrExamResponse passed to creatSuccess; on failure creatFailure is called.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.CreateExamModelImpl;
import com.lorlaro.healtht.modules.main.view.CreatExamView;
import com.lorlaro.healtht.modules.main.vo.CreatHomeworkOrExamResponse;
import com.lorlaro.healtht.modules.main.vo.CreateExamRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class CreatExamPresenterImpl extends BasePresenter<CreatExamView> {

    private CreateExamModelImpl mCreateExamModel;
    public CreatExamPresenterImpl(CreatExamView view) {
        super(view);
    }
    public void createExam(CreateExamRequest request){
        // This listener is built without the view argument, unlike the listeners that pass mView;
        // the base handlers still run before each view callback.
        mCreateExamModel.createHomework(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.creatSuccess(JsonUtils.deserializeWithNull(result, CreatHomeworkOrExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.creatFailure();

            }
        });
    }
    @Override
    public void initModel() {
        mCreateExamModel = new CreateExamModelImpl();
    }
}
