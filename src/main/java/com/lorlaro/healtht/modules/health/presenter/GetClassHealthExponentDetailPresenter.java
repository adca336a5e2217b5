/*
 * Presenter for a class health-index detail screen. Each of its three request methods passes the
 * given request to the same model call, schoolRoomHealthScoreDetail. On success, each parses the
 * returned JSON string into its own response class and hands that object to its own view callback.
 * On a network failure, each calls its own error method on the view. The model is assigned only in
 * initModel, so that must run before any request; results arrive through the listener callbacks
 * rather than as return values.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetClassHealthExponentStudentView;
import com.lorlaro.healtht.modules.health.model.GetHealthExponentModel;
import com.lorlaro.healtht.modules.health.request.GetClassHealthExponentDetailRequest;
import com.lorlaro.healtht.modules.health.response.GetClassHealthExponentAnalyzeResponse;
import com.lorlaro.healtht.modules.health.response.GetClassHealthExponentStudentListResponse;
import com.lorlaro.healtht.modules.health.response.GetExponentAllResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetClassHealthExponentDetailPresenter extends BasePresenter<GetClassHealthExponentStudentView> {
    /**
     * Model that performs the network calls; it stays null until initModel assigns it and is
     * shared by all three request methods.
     */
    GetHealthExponentModel getHealthModel;

    public GetClassHealthExponentDetailPresenter(GetClassHealthExponentStudentView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthExponentModel();
    }


    /**
     * 获取健康指数学生名单
     */
    public void getExponentStudentList(GetClassHealthExponentDetailRequest request) {
        // All three methods use the same model call; they differ only in the class the reply is
        // parsed into and the view methods they notify.
        getHealthModel.schoolRoomHealthScoreDetail(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                // The base listener handles the raw result before it is parsed and passed to the
                // view.
                super.onSuccess(result);
                GetClassHealthExponentStudentListResponse response = JsonUtils.deserialize(result, GetClassHealthExponentStudentListResponse.class);
                mView.getExponentStudentListCallBack(response);
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                super.onFailure(netWorkException);
                mView.getExponentStudentListError();
            }
        });

    }
    /**
     * 获取分析
     */
    public void getExponentAnaylze(GetClassHealthExponentDetailRequest request) {
        // The same request flow as getExponentStudentList, but the reply is read as an analysis
        // response.
        getHealthModel.schoolRoomHealthScoreDetail(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GetClassHealthExponentAnalyzeResponse response = JsonUtils.deserialize(result, GetClassHealthExponentAnalyzeResponse.class);
                mView.getClassHealthExponentAnalyzeCallBack(response);
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                super.onFailure(netWorkException);
                mView.getClassHealthExponentAnalyzeError();
            }
        });

    }

    /**
     * The same flow as the two methods above; the reply is parsed as GetExponentAllResponse and
     * sent to getExponentAllCallBack.
     */
    public void getExponentAll(GetClassHealthExponentDetailRequest request) {
        getHealthModel.schoolRoomHealthScoreDetail(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GetExponentAllResponse response = JsonUtils.deserialize(result, GetExponentAllResponse.class);
                mView.getExponentAllCallBack(response);
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                super.onFailure(netWorkException);
                mView.getExponentAllError();
            }
        });

    }
}
