/*
 * Sets a step target through SetStepModelImpl and reports success to the view as a
 * CallbackBaseResponse. Only onSuccess is overridden, so a failed request produces no view
 * callback from this class.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.SetStepView;
import com.lorlaro.healtht.modules.health.model.SetStepModelImpl;
import com.lorlaro.healtht.modules.health.request.StepTargetRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class SetStepPresenterImpl extends BasePresenter<SetStepView> {

    /**
     * Created in initModel, before setTarget can use it.
     */
    private SetStepModelImpl setStepModel;

    public SetStepPresenterImpl(SetStepView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        setStepModel = new SetStepModelImpl();
    }

    public void setTarget(StepTargetRequest request){
        setStepModel.setTarget(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                // Does not call super.onSuccess first, unlike the other listeners here. It
                // deserializes the reply directly into CallbackBaseResponse for setStepSuccess.
                mView.setStepSuccess(JsonUtils.deserialize(response, CallbackBaseResponse.class));
            }
        });
    }
}
