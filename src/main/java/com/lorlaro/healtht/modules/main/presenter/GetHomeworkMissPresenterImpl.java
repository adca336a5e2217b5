/*
 * Fetches homework-miss data for a view. getHomeworkMissData hands the request to
 * GetHomeworkMissModelImpl with a listener bound to the view. A success passes the reply, parsed
 * as GetHomeworkMissResponse, to the view; a failure calls the view's error callback.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetHomeworkMissModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetHomeworkMissView;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkMissRequest;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkMissResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHomeworkMissPresenterImpl extends BasePresenter<IGetHomeworkMissView> {
    /**
     * Stays null until initModel assigns it, so getHomeworkMissData must follow initModel.
     */
    private GetHomeworkMissModelImpl mGetHomeworkMissModel;

    public GetHomeworkMissPresenterImpl(IGetHomeworkMissView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetHomeworkMissModel = new GetHomeworkMissModelImpl();
    }

    public void getHomeworkMissData(GetHomeworkMissRequest bean) {
        mGetHomeworkMissModel.getHomeworkMissData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                // The base listener sees the raw reply before the parsed response reaches the
                // view.
                super.onSuccess(s);
                mView.getHomeworkMissCallback(JsonUtils.deserialize(s, GetHomeworkMissResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHomeworkMissError();
            }
        });
    }
}
