/*
 * Requests the wrong-answer student list through WrongAnswerStudentsModelImpl and passes the
 * result to IWrongAnswerStudentsView. The reply is parsed with deserializeWithNull into
 * WrongAnswerStudentsResponse; on failure getWrongAnswerStudentsError is called.
 */
package com.lorlaro.healtht.modules.practice.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.model.WrongAnswerStudentsModelImpl;
import com.lorlaro.healtht.modules.practice.view.IWrongAnswerStudentsView;
import com.lorlaro.healtht.modules.practice.vo.request.WrongAnswerStudentsRequest;
import com.lorlaro.healtht.modules.practice.vo.response.WrongAnswerStudentsResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class WrongAnswerStudentsPresenterImpl extends BasePresenter<IWrongAnswerStudentsView> {

    /**
     * Null until initModel assigns it; getWrongAnswerStudents depends on that.
     */
    private WrongAnswerStudentsModelImpl mWrongAnswerStudentsModel;

    public WrongAnswerStudentsPresenterImpl(IWrongAnswerStudentsView view) {
        super(view);
    }

    public void getWrongAnswerStudents(WrongAnswerStudentsRequest request) {
        // The listener gets mView, and both handlers call the base method before the view.
        mWrongAnswerStudentsModel.getWrongAnswerStudents(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String request) {
                super.onSuccess(request);
                // The onSuccess parameter named request shadows the method's request argument and
                // holds the reply text to parse.
                mView.getWrongAnswerStudentsCallback(JsonUtils.deserializeWithNull(request, WrongAnswerStudentsResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getWrongAnswerStudentsError();
            }
        });
    }

    @Override
    public void initModel() {
        mWrongAnswerStudentsModel=new WrongAnswerStudentsModelImpl();
    }
}
