/*
 * Sends a CreateTeacherArchivesRequest through CreateTeacherArchivesModelImpl and reports to a
 * CreatArchivesView, the same view type that CreateArchivesPresenterImpl reports to. Success
 * parses the reply with JsonUtils.deserialize into CreatStudentArcResponse for creatSuccess.
 * Failure calls creatFailure.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.CreateTeacherArchivesModelImpl;
import com.lorlaro.healtht.modules.main.view.CreatArchivesView;
import com.lorlaro.healtht.modules.main.vo.CreatStudentArcResponse;
import com.lorlaro.healtht.modules.main.vo.CreateTeacherArchivesRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class CreateTeacherArchivesPresenterImpl extends BasePresenter<CreatArchivesView> {


    /**
     * Holds a CreateTeacherArchivesModelImpl and is set in initModel; createArchives dereferences
     * it.
     */
    private CreateTeacherArchivesModelImpl createArchivesModel;


    @Override
    public void initModel() {
        createArchivesModel = new CreateTeacherArchivesModelImpl();
    }

    public CreateTeacherArchivesPresenterImpl(CreatArchivesView view) {
        super(view);
    }

    public void createArchives(CreateTeacherArchivesRequest createArchivesRequest) {
        createArchivesModel.createArchives(createArchivesRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parses with deserialize here, whereas CreateArchivesPresenterImpl uses
                // deserializeWithNull for the same response type.
                mView.creatSuccess(JsonUtils.deserialize(result, CreatStudentArcResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // No exception detail reaches the view.
                mView.creatFailure();
            }
        });

    }

}
