/*
 * Sends the two day-sign requests through a GetStudentTaskModel and hands each outcome back to the
 * DaySignView. Each public method passes the model an anonymous TransactionListener. On success
 * the response text is deserialized into a JkdDaySignResponse and given to the matching view
 * callback. On failure the matching error method runs.
 */
package com.lorlaro.healtht.modules.personal.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.personal.model.GetStudentTaskModel;
import com.lorlaro.healtht.modules.personal.view.DaySignView;
import com.lorlaro.healtht.modules.personal.vo.JkdDaySignResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class JdkDaySignPresenter extends BasePresenter<DaySignView> {

    /**
     * Set only in initModel and null until then, so calling daySign or setDaySignNotice before
     * initModel has run throws a NullPointerException.
     */
    public GetStudentTaskModel model;


    public JdkDaySignPresenter(DaySignView v) {
        super(v);
    }

    @Override
    public void initModel() {
        model = new GetStudentTaskModel();
    }

    public void daySign() {
        model.daySign(new TransactionListener() {
            @Override
            public void onSuccess(String content) {
                // The base listener's success handling runs before the view is updated.
                super.onSuccess(content);
                mView.daySignCallBack(JsonUtils.deserialize(content, JkdDaySignResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.daySignError();
            }
        });
    }

    public void setDaySignNotice() {
        // The notice reply is parsed into the same JkdDaySignResponse type as the sign reply, so
        // both callbacks receive the same shape.
        model.setDaySignNotice(new TransactionListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.setDaySignNoticeCallBack(JsonUtils.deserialize(content, JkdDaySignResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.setDaySignNoticeError();
            }
        });
    }

}
