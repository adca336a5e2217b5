/*
 * Sends a CreateArchivesRequest through CreateArchivesModelImpl and tells a CreatArchivesView
 * whether it succeeded. Success parses the reply with JsonUtils.deserializeWithNull into a
 * CreatStudentArcResponse and passes it to creatSuccess. Failure calls creatFailure.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.CreateArchivesModelImpl;
import com.lorlaro.healtht.modules.main.view.CreatArchivesView;
import com.lorlaro.healtht.modules.main.vo.CreatStudentArcResponse;
import com.lorlaro.healtht.modules.main.vo.CreateArchivesRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class CreateArchivesPresenterImpl extends BasePresenter<CreatArchivesView> {


    /**
     * Assigned in initModel and dereferenced by createArchives, which therefore needs initModel to
     * have run.
     */
    private CreateArchivesModelImpl createArchivesModel;


    @Override
    public void initModel() {
        createArchivesModel = new CreateArchivesModelImpl();
    }

    public CreateArchivesPresenterImpl(CreatArchivesView view) {
        super(view);
    }

    public void createArchives(CreateArchivesRequest createArchivesRequest) {
        createArchivesModel.createArchives(createArchivesRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.creatSuccess(JsonUtils.deserializeWithNull(result, CreatStudentArcResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // The view gets creatFailure with no exception details.
                mView.creatFailure();
            }
        });

    }


}
