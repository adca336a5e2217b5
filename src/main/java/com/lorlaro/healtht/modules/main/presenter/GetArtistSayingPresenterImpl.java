/*
 * Fetches artist-saying data through the model and hands the parsed result to the view. initModel
 * has to run before getArtistSaying, because that is where the model field is assigned. On success
 * the reply is parsed with deserializeWithNull into a GetArtistSayingResponse for
 * getArtistSayingCallBack; on failure getArtistSayingError is called.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetArtistSayingModelImpl;
import com.lorlaro.healtht.modules.main.view.GetArtistSayingView;
import com.lorlaro.healtht.modules.main.vo.GetArtistSayingRequest;
import com.lorlaro.healtht.modules.main.vo.GetArtistSayingResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetArtistSayingPresenterImpl extends BasePresenter<GetArtistSayingView> {

    /**
     * Holds the GetArtistSayingModelImpl despite its field name; it is null until initModel.
     */
    private GetArtistSayingModelImpl mGetSysMessageModel;

    public GetArtistSayingPresenterImpl(GetArtistSayingView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetSysMessageModel = new GetArtistSayingModelImpl();
    }

    public void getArtistSaying(GetArtistSayingRequest request) {
        // The base listener's handler runs first in both branches, then the matching view method.
        mGetSysMessageModel.getArtistSayingData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getArtistSayingCallBack(JsonUtils.deserializeWithNull(result, GetArtistSayingResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getArtistSayingError();
            }
        });
    }
}
