/*
 * Fetches the detail of one promotional item. getActivityDetail passes a
 * GetPromotionalDetailRequest to the model's getPromotionalDetail, and the listener is built from
 * the view. It parses the JSON with deserializeWithNull into a GetPromotionalDetailResponse for
 * the view, or reports getPromotionalDetailError. The model is created in initModel.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetPromotionalDetailModelImpl;
import com.lorlaro.healtht.modules.main.view.GetPromotionalDetailView;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalDetailRequest;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 * 康园宣传详情---presenter接口实现类
 */
public class GetPromotionalDetailPresenterImpl extends BasePresenter<GetPromotionalDetailView> {

    private GetPromotionalDetailModelImpl mGetPromotionalDetailModel;

    public GetPromotionalDetailPresenterImpl(GetPromotionalDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {

        mGetPromotionalDetailModel=new GetPromotionalDetailModelImpl();
    }

    /**
     * Named for activities, but it wraps the promotional-detail model call; the base callbacks run
     * before the view is notified.
     */
    public void getActivityDetail(GetPromotionalDetailRequest request){

        mGetPromotionalDetailModel.getPromotionalDetail(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getPromotionalDetailCallback(JsonUtils.deserializeWithNull(result, GetPromotionalDetailResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getPromotionalDetailError();
            }
        });
    }
}
