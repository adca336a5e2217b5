/*
 * Fetches one growth-handbook detail for a view. getGorwUpDetail hands the request to the model
 * along with a listener. The listener turns the server's JSON string into a GrowUpDetailResponse
 * for the view, or reports an error. The model field is set only in initModel, so that must run
 * before any request.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetGrowUpDetailModelImpl;
import com.lorlaro.healtht.modules.main.view.GetGrowUpDetailView;
import com.lorlaro.healtht.modules.main.vo.GetGrowUpDetailRequest;
import com.lorlaro.healtht.modules.main.vo.GrowUpDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 * 成长手册详情---presenter接口实现类
 */
public class GetGrowUpDetailPresenterImpl extends BasePresenter<GetGrowUpDetailView> {

    private GetGrowUpDetailModelImpl getGrowUpDetailModelImpl;

    public GetGrowUpDetailPresenterImpl(GetGrowUpDetailView view) {
        super(view);
    }

    public void getGorwUpDetail(GetGrowUpDetailRequest request) {
        // The listener is built from the view. Each callback runs the base TransactionListener
        // handling first and then notifies the view.
        getGrowUpDetailModelImpl.getGrowUpDetail(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parses with the deserializeWithNull variant of JsonUtils.
                mView.getGrowUpDetailCallBack(JsonUtils
                        .deserializeWithNull(result, GrowUpDetailResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view gets no data on failure; the NetWorkException goes only to the base
                // handler.
                mView.getGrowUpDetailCallBackError();
            }
        });
    }

    @Override
    public void initModel() {
        getGrowUpDetailModelImpl=new GetGrowUpDetailModelImpl();
    }
}
