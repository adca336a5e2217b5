/*
 * Sends a DelArchivesRequest through DelArchivesModelImpl and reports the result to a
 * DelArchivesView. Success parses the reply into DelArchivesResponse for delArchivesCallBack.
 * Failure calls delArchivesError after the base failure handler.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.DelArchivesModelImpl;
import com.lorlaro.healtht.modules.main.view.DelArchivesView;
import com.lorlaro.healtht.modules.main.vo.DelArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.DelArchivesResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class DelArchivesPresenterImpl extends BasePresenter<DelArchivesView> {

    /**
     * Assigned in initModel; delArchive needs it set before it is called.
     */
    private DelArchivesModelImpl delArchivesModel;

    @Override
    public void initModel() {
        delArchivesModel = new DelArchivesModelImpl();
    }

    public DelArchivesPresenterImpl(DelArchivesView view) {
        super(view);
    }

    public void delArchive(DelArchivesRequest delArchivesRequest) {
        // The view is passed to the listener's constructor, and the overrides still call the base
        // handlers before the view methods.
        delArchivesModel.delArchive(delArchivesRequest, new TransactionListener(mView){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.delArchivesCallBack(JsonUtils.deserialize(result,DelArchivesResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.delArchivesError();
            }
        });
    }
}
