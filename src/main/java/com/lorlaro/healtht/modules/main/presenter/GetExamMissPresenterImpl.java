/*
 * Fetches exam-miss data for a view. getExamMissData hands the request to GetExamMissModelImpl
 * together with a listener. On success the listener parses the JSON reply into GetExamMissResponse
 * and passes it to the view; on failure it calls the view's error callback.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetExamMissModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetExamMissView;
import com.lorlaro.healtht.modules.main.vo.GetExamMissRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamMissResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetExamMissPresenterImpl extends BasePresenter<IGetExamMissView> {
    /**
     * Assigned only in initModel and null until then, so getExamMissData throws a
     * NullPointerException if it runs before initModel.
     */
    private GetExamMissModelImpl mGetExamMissModel;

    public GetExamMissPresenterImpl(IGetExamMissView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetExamMissModel = new GetExamMissModelImpl();
    }

    public void getExamMissData(GetExamMissRequest bean) {
        mGetExamMissModel.getExamMissData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                // The base listener's success handling runs first, then the reply string is parsed
                // for the view.
                super.onSuccess(s);
                mView.getExamMissCallback(JsonUtils.deserialize(s, GetExamMissResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getExamMissError();
            }
        });
    }
}
