/*
 * Requests a student's archive score and hands it to a GetArchivesScoreView. initModel builds
 * GetStudentArchivesScoreModelImpl, and getStudentArchivesScore then calls it with a
 * TransactionListener created around mView. A successful reply string is parsed by
 * JsonUtils.deserializeWithNull into a StudentArchivesScoreResponse and sent to
 * getArchivesCallBack. A NetWorkException leads to getArchivesCallBackError with no details.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetStudentArchivesScoreModelImpl;
import com.lorlaro.healtht.modules.main.view.GetArchivesScoreView;
import com.lorlaro.healtht.modules.main.vo.GetStudentArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.StudentArchivesScoreResponse;
import com.lorlaro.healtht.utils.JsonUtils;

// 得分
public class GetStudentArchivesScorePresenterImpl extends BasePresenter<GetArchivesScoreView> {


    /**
     * Set only in initModel, so a score request made before that hits a null field.
     */
    private GetStudentArchivesScoreModelImpl getStudentArchivesScoreModel;

    public GetStudentArchivesScorePresenterImpl(GetArchivesScoreView view) {
        super(view);
    }

    public void getStudentArchivesScore(GetStudentArchivesRequest request) {
        getStudentArchivesScoreModel.getStudentArchivesScore(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base handling runs before the view sees the parsed score.
                super.onSuccess(data);

                mView.getArchivesCallBack(JsonUtils.deserializeWithNull(data, StudentArchivesScoreResponse.class));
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
        getStudentArchivesScoreModel = new GetStudentArchivesScoreModelImpl();
    }
}
