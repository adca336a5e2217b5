/*
 * Fetches homework score data for a view. getHomeworkScoreData passes the request to
 * GetHomeworkScoreModelImpl with a listener bound to the view. A success parses the JSON reply
 * into GetHomeworkScoreResponse and hands it to the view; a failure calls the view's error
 * callback.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetHomeworkScoreModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetHomeworkScoreView;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkScoreRequest;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkScoreResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHomeworkScorePresenterImpl extends BasePresenter<IGetHomeworkScoreView> {
    /**
     * Assigned in initModel only, so it is null before that and getHomeworkScoreData would fail.
     */
    private GetHomeworkScoreModelImpl mGetHomeworkScoreModel;

    public GetHomeworkScorePresenterImpl(IGetHomeworkScoreView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetHomeworkScoreModel = new GetHomeworkScoreModelImpl();
    }

    public void getHomeworkScoreData(GetHomeworkScoreRequest bean) {
        mGetHomeworkScoreModel.getHomeworkScoreData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                // The base listener handles the reply before this presenter parses it for the
                // view.
                super.onSuccess(s);
                mView.getHomeworkScoreCallback(JsonUtils.deserialize(s, GetHomeworkScoreResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHomeworkScoreError();
            }
        });
    }
}
