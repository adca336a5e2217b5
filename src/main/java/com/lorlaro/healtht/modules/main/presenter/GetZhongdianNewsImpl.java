/*
 * Loads news articles for a GetZhongdianNewsView through GetNewsModelImpl.getZhongdianArticle.
 * initModel builds the model, after which getInformationArticle passes the request on with a
 * TransactionListener made without the view. A successful reply is parsed by JsonUtils.deserialize
 * into a GetZhongdianNewsResponse for getNewsViewCallBack. A NetWorkException only triggers
 * getNewsViewError.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetNewsModelImpl;
import com.lorlaro.healtht.modules.main.view.GetZhongdianNewsView;
import com.lorlaro.healtht.modules.main.vo.GetZhongdianNewsRequest;
import com.lorlaro.healtht.modules.main.vo.GetZhongdianNewsResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetZhongdianNewsImpl extends BasePresenter<GetZhongdianNewsView>{

    /**
     * Null until initModel, which is declared after the request method but must be called before
     * it.
     */
    private GetNewsModelImpl getNewsModel;

    public GetZhongdianNewsImpl(GetZhongdianNewsView view) {
        super(view);
    }

    public void getInformationArticle(GetZhongdianNewsRequest request) {
        getNewsModel.getZhongdianArticle(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getNewsViewCallBack(JsonUtils.deserialize(data,GetZhongdianNewsResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getNewsViewError();
            }
        });
    }

    @Override
    public void initModel() {
        getNewsModel = new GetNewsModelImpl();
    }


}
