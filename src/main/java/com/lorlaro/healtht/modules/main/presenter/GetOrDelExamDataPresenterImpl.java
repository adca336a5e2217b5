/*
 * Both reads and deletes exam data for one view, using a single GetOrDelExamDataModelImpl.
 * getExamData and delExamData each pass their request to the model with their own listener. Each
 * listener parses the reply into GetExamResponse or DelExamResponse and calls the matching view
 * callback. Each also has a separate error callback, so the view can tell a failed load from a
 * failed delete.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetOrDelExamDataModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetOrDelExamDataView;
import com.lorlaro.healtht.modules.main.vo.DelExamRequest;
import com.lorlaro.healtht.modules.main.vo.DelExamResponse;
import com.lorlaro.healtht.modules.main.vo.GetExamRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetOrDelExamDataPresenterImpl extends BasePresenter<IGetOrDelExamDataView> {
    /**
     * The model shared by both the get and the delete request; it is null until initModel runs, so
     * both calls need initModel first.
     */
    private GetOrDelExamDataModelImpl mGetExamDataModel;

    public GetOrDelExamDataPresenterImpl(IGetOrDelExamDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetExamDataModel = new GetOrDelExamDataModelImpl();
    }

    public void getExamData(GetExamRequest bean) {
        // A new listener per call keeps the replies of a load and a delete apart, even when both
        // run at the same time.
        mGetExamDataModel.getExamData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                mView.getExamDataCallback(JsonUtils.deserialize(s, GetExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getExamDataError();
            }
        });
    }

    public void delExamData(DelExamRequest bean) {
        mGetExamDataModel.delExamData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // The delete reply is parsed as DelExamResponse and sent to its own callback, not
                // to getExamDataCallback.
                mView.delExamDataCallback(JsonUtils.deserialize(s, DelExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.delExamDataError();
            }
        });
    }
}
