/*
 * Loads the list of achieved health room items and gives it to a GetHealthRoomAchieveResultView.
 * initModel creates GetHealthRoomAchieveModel, and healthRoomAchieveList sends the request through
 * it with a TransactionListener built without the view. On success the reply is deserialized into
 * a GetHealthRoomAchieveBean. On failure the exception's localized message goes to the view.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.bean.GetHealthRoomAchieveBean;
import com.lorlaro.healtht.modules.main.model.GetHealthRoomAchieveModel;
import com.lorlaro.healtht.modules.main.view.GetHealthRoomAchieveResultView;
import com.lorlaro.healtht.modules.main.vo.HealthRoomAchieveRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class HealthRoomAchievePresenter extends BasePresenter<GetHealthRoomAchieveResultView> {
    /**
     * Null until initModel; the list request depends on it.
     */
    private GetHealthRoomAchieveModel achieveModel;

    public HealthRoomAchievePresenter(GetHealthRoomAchieveResultView view) {
        super(view);
    }

    @Override
    public void initModel() {
         achieveModel = new GetHealthRoomAchieveModel();
    }

    public void healthRoomAchieveList(HealthRoomAchieveRequest request) {
        achieveModel.getHealthRoomAchieveList(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getHealthRoomAchieveCallBack(JsonUtils.deserialize(data, GetHealthRoomAchieveBean.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Unlike the presenters whose error callbacks take no arguments, this one forwards
                // the message text.
                mView.getHealthRoomAchieveError(e.getLocalizedMessage());
            }
        });
    }
}
