/*
 * Updates a promotional state through UpdatePromotionalStateModelImpl and reports to
 * UpdatePromotionalStateView. On success updatePromotionalCallback receives the parsed
 * UpdatePromotionalStateResponse; on failure updatePromotionalError is called. initModel creates
 * the model and must come before updateState, as the field is null before it runs.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.UpdatePromotionalStateModelImpl;
import com.lorlaro.healtht.modules.main.view.UpdatePromotionalStateView;
import com.lorlaro.healtht.modules.main.vo.UpdatePromotionalStateRequest;
import com.lorlaro.healtht.modules.main.vo.UpdatePromotionalStateResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class UpdatePromotionalStatePresenterImpl extends BasePresenter<UpdatePromotionalStateView> {

    private UpdatePromotionalStateModelImpl mUpdatePromotionalStateModel;

    public UpdatePromotionalStatePresenterImpl(UpdatePromotionalStateView updatePromotionalStateView) {
        super(updatePromotionalStateView);
    }

    @Override
    public void initModel() {
        mUpdatePromotionalStateModel = new UpdatePromotionalStateModelImpl();
    }

    public void updateState(UpdatePromotionalStateRequest request) {
        mUpdatePromotionalStateModel.updatePromotionalState(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Parsing goes through JsonUtils.deserializeWithNull rather than the deserialize
                // call most presenters here use. For empty or partial JSON, the view therefore
                // receives whatever deserializeWithNull yields.
                mView.updatePromotionalCallback(JsonUtils.deserializeWithNull(json, UpdatePromotionalStateResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // The base listener handles the failure before the view is told through
                // updatePromotionalError.
                super.onFailure(e);
                mView.updatePromotionalError();
            }
        });
    }
}
