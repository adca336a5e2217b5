/*
 * Requests archives through GetFriendArchivesModelImpl using a GetFriendArchivesRequest, then
 * hands the result to a GetFriendArchivesView. The reply is parsed into
 * NewStudentArchivesResponse, not a friend-specific response type, and passed to
 * getArchivesCallBack. Failure calls getArchivesCallBackError.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetFriendArchivesModelImpl;
import com.lorlaro.healtht.modules.main.view.GetFriendArchivesView;
import com.lorlaro.healtht.modules.main.vo.GetFriendArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.NewStudentArchivesResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetFriendArchivesPresenterImpl extends BasePresenter<GetFriendArchivesView> {

    /**
     * Set in initModel; getFriendArchives dereferences it.
     */
    private GetFriendArchivesModelImpl getFriendArchivesModelImpl;

    @Override
    public void initModel() {
        getFriendArchivesModelImpl=new GetFriendArchivesModelImpl();
    }

    public GetFriendArchivesPresenterImpl(GetFriendArchivesView view) {
        super(view);
    }

    public void getFriendArchives(GetFriendArchivesRequest getFriendArchivesRequest) {
        // Uses the no-argument listener constructor, unlike the presenters that pass mView; the
        // base handlers still run first.
        getFriendArchivesModelImpl.getFriendArchives(getFriendArchivesRequest, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getArchivesCallBack(JsonUtils.deserialize(result,NewStudentArchivesResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getArchivesCallBackError();
            }
        });

    }
}
