/*
 * Submits a CreatPromotionalRequest through CreatPromotionalModelImpl and relays the result to an
 * ICreatPromotionalView. The public entry point is named creatActivity, but it calls the model's
 * creatPromotional. Success parses the reply into CreatPromotionalResponse for
 * creatPromotionalCallback. Failure triggers creatPromotionalError after the base failure handler.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.CreatPromotionalModelImpl;
import com.lorlaro.healtht.modules.main.view.ICreatPromotionalView;
import com.lorlaro.healtht.modules.main.vo.CreatPromotionalRequest;
import com.lorlaro.healtht.modules.main.vo.CreatPromotionalResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class CreatPromotionalPresenterImpl extends BasePresenter<ICreatPromotionalView>{

    /**
     * Assigned in initModel; creatActivity uses it and would throw NullPointerException if
     * initModel had not run.
     */
    private CreatPromotionalModelImpl mCreatPromotionalModel;

    @Override
    public void initModel() {
        mCreatPromotionalModel=new CreatPromotionalModelImpl();
    }

    public CreatPromotionalPresenterImpl(ICreatPromotionalView view) {
        super(view);
    }

    public void creatActivity(CreatPromotionalRequest creatPromotionalRequest) {
        mCreatPromotionalModel.creatPromotional(creatPromotionalRequest, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parsing happens on the listener's success path, so the view receives an already
                // deserialized response object.
                mView.creatPromotionalCallback(JsonUtils.deserialize(result,CreatPromotionalResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.creatPromotionalError();
            }
        });

    }
}
