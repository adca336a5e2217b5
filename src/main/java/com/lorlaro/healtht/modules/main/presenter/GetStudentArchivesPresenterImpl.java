/*
 * Loads a student's health archive list and deletes archive entries, both through one
 * GetStudentArchivesModelImpl created in initModel. Each public method hands its request to the
 * model with a TransactionListener built around mView. On success the listener first runs the base
 * handling and then calls the matching view method; on failure it calls the matching error method.
 * The list reply is parsed with JsonUtils.deserializeWithNull into a StudentArchiversInfoResponse,
 * while the delete reply body is never read.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetStudentArchivesModelImpl;
import com.lorlaro.healtht.modules.main.view.GetStudentArchivesView;
import com.lorlaro.healtht.modules.main.vo.DelArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.StudentArchiversInfoRequest;
import com.lorlaro.healtht.modules.main.vo.StudentArchiversInfoResponse;
import com.lorlaro.healtht.utils.JsonUtils;

//获取健康档案列表
public class GetStudentArchivesPresenterImpl extends BasePresenter<GetStudentArchivesView> {

    /**
     * Shared by the list and delete calls. It stays null until initModel, so neither call may run
     * before that.
     */
    private GetStudentArchivesModelImpl getStudentArchivesModel;

    public GetStudentArchivesPresenterImpl(GetStudentArchivesView view) {
        super(view);
    }

    public void getStudentArchivesList(StudentArchiversInfoRequest request) {
        getStudentArchivesModel.getStudentArchives(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                // The parsed response goes to the view as is, with no check here.
                StudentArchiversInfoResponse response = JsonUtils.deserializeWithNull(data, StudentArchiversInfoResponse.class);
                mView.getStudentArchivesCallBack(response);
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);

                mView.getStudentArchivesCallBackError();
            }
        });
    }

    // 删除健康档案列表

    public void delArchive(DelArchivesRequest request) {
        // Only success or failure reaches the view. The reply string goes to the base handler and
        // is otherwise ignored.
        getStudentArchivesModel.delArchives(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.delStudentArchivesSuccess();
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is not passed on, so the view gets no detail about why the delete
                // failed.
                mView.delStudentArchivesFiale();
            }
        });
    }

    @Override
    public void initModel() {
        getStudentArchivesModel = new GetStudentArchivesModelImpl();
    }
}
