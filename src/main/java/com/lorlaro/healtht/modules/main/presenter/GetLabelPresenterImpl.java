/*
 * Loads growth labels in two shapes from the same model call. getLable and getAllLable both send a
 * GrowLabelRequest through getLabel. The first parses the reply into a GrowLabelResponse for
 * getLabelCallBack, and the second into a GrowAllLabelResponse for getAllLabelCallBack. Both
 * report failures through the shared getLabelError, so that callback alone does not tell the view
 * which request failed.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetLabelModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetLabelView;
import com.lorlaro.healtht.modules.main.vo.GrowAllLabelResponse;
import com.lorlaro.healtht.modules.main.vo.GrowLabelRequest;
import com.lorlaro.healtht.modules.main.vo.GrowLabelResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetLabelPresenterImpl extends BasePresenter<IGetLabelView> {
    private GetLabelModelImpl mGetLabelModel;

    public GetLabelPresenterImpl(IGetLabelView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetLabelModel = new GetLabelModelImpl();
    }

    /**
     * The listener is built without the view, unlike the one in getAllLable.
     */
    public void getLable(GrowLabelRequest request) {

        mGetLabelModel.getLabel(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getLabelCallBack(JsonUtils.deserializeWithNull(result, GrowLabelResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getLabelError();
            }
        });
    }


    public void getAllLable(GrowLabelRequest request) {

        // Calls the same model method as getLable, and only the response class and view callback
        // differ. The request contents therefore decide which shape the reply must match.
        mGetLabelModel.getLabel(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getAllLabelCallBack(JsonUtils.deserializeWithNull(result, GrowAllLabelResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getLabelError();
            }
        });
    }

}
