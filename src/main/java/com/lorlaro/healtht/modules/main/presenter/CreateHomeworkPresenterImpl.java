/*
 * Submits a create-homework request and forwards the outcome to the homework-creation view.
 * initModel assigns the model, and createHomework needs that to have happened. The listener parses
 * a successful reply into the CreatHomeworkOrExamResponse type that the exam presenter also uses,
 * and it maps a NetWorkException to creatFailure.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.CreateHomeworkModelImpl;
import com.lorlaro.healtht.modules.main.view.CreatHomeworkView;
import com.lorlaro.healtht.modules.main.vo.CreatHomeworkOrExamResponse;
import com.lorlaro.healtht.modules.main.vo.CreateHomeworkRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class CreateHomeworkPresenterImpl extends BasePresenter<CreatHomeworkView> {

    /**
     * Null until initModel runs, so createHomework cannot be called before it.
     */
    private CreateHomeworkModelImpl mCreateHomeworkModel;

    public CreateHomeworkPresenterImpl(CreatHomeworkView view) {
        super(view);
    }


    public void createHomework(CreateHomeworkRequest request) {
        // The listener gets no view argument, and each override calls its base method before the
        // view callback, so the base handling always comes first.
        mCreateHomeworkModel.createHomework(request, new TransactionListener() {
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
        mCreateHomeworkModel = new CreateHomeworkModelImpl();
    }
}
