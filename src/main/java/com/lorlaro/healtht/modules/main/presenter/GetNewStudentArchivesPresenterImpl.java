/*
 * Loads new student archive scores. getStudentArchivesScore forwards both the request and a
 * caller-supplied token to the model. The listener parses the result into a
 * NewTeacherSayArchivesResponse for getArchivesCallBack, or calls getArchivesCallBackError on
 * failure. initModel is declared after the request method but is still the only place the model is
 * created, so it must run first.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetNewStudentArchivesModelImpl;
import com.lorlaro.healtht.modules.main.view.GetNewArchivesView;
import com.lorlaro.healtht.modules.main.vo.GetNewStudentArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.NewTeacherSayArchivesResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetNewStudentArchivesPresenterImpl extends BasePresenter<GetNewArchivesView> {


    private GetNewStudentArchivesModelImpl getStudentArchivesModel;

    public GetNewStudentArchivesPresenterImpl(GetNewArchivesView view) {
        super(view);
    }

    /**
     * The token goes to the model unchanged; this presenter neither reads nor stores it.
     */
    public void getStudentArchivesScore(GetNewStudentArchivesRequest request, String token) {

        getStudentArchivesModel.getNewStudentArchives(request, token,
                new TransactionListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Parses with plain deserialize, and the base onSuccess runs first.
                        mView.getArchivesCallBack(JsonUtils.deserialize(result, NewTeacherSayArchivesResponse.class));

                    }

                    @Override
                    public void onFailure(NetWorkException e) {
                        super.onFailure(e);
                        mView.getArchivesCallBackError();
                    }
                });
    }


    @Override
    public void initModel() {
        getStudentArchivesModel = new GetNewStudentArchivesModelImpl();
    }
}
