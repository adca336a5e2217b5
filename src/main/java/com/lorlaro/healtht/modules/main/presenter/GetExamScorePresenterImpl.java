/*
 * Fetches exam score data for a view. getExamScoreData passes the request to GetExamScoreModelImpl
 * with a listener bound to the view. A success parses the JSON reply into GetExamScoreResponse for
 * the view, and a failure ends in the view's error callback.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetExamScoreModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetExamScoreView;
import com.lorlaro.healtht.modules.main.vo.GetExamScoreRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamScoreResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetExamScorePresenterImpl extends BasePresenter<IGetExamScoreView> {
    /**
     * Null until initModel assigns it, so getExamScoreData must be called only after initModel.
     */
    private GetExamScoreModelImpl mGetExamScoreModel;

    public GetExamScorePresenterImpl(IGetExamScoreView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetExamScoreModel = new GetExamScoreModelImpl();
    }

    public void getExamScoreData(GetExamScoreRequest bean) {
        mGetExamScoreModel.getExamScoreData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                // The base listener handles the raw reply before it is parsed and handed on.
                super.onSuccess(s);
                mView.getExamScoreCallback(JsonUtils.deserialize(s, GetExamScoreResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getExamScoreError();
            }
        });
    }
}
