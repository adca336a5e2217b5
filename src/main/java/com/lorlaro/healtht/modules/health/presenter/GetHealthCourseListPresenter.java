/*
 * Presenter for health-course screens, offering three requests through GetHealthCourseListModel: a
 * course list, a second list variant with its own request and response types, and course details.
 * Each passes its request to the matching model method, parses the JSON reply into its response
 * class, and forwards that object unchanged to the matching view callback. When the network call
 * fails, it calls the matching error callback instead. Nothing is cached or combined between
 * calls, so each request stands alone and may run in any order after initModel.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetHealthCourseListView;
import com.lorlaro.healtht.modules.health.model.GetHealthCourseListModel;
import com.lorlaro.healtht.modules.health.request.GetHealthCourseInfoRequest;
import com.lorlaro.healtht.modules.health.request.GetHealthCourseList2Request;
import com.lorlaro.healtht.modules.health.request.GetHealthCourseListRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthCourseInfoResponse;
import com.lorlaro.healtht.modules.health.response.GetHealthCourseList2Response;
import com.lorlaro.healtht.modules.health.response.GetHealthCourseListResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthCourseListPresenter extends BasePresenter<GetHealthCourseListView> {
    /**
     * Model used by all three requests; it is assigned only in initModel.
     */
    GetHealthCourseListModel getHealthModel;

    public GetHealthCourseListPresenter(GetHealthCourseListView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthCourseListModel();
    }


    /**
     * The reply goes to getHealthCourseListCallBack as parsed, with no filtering or paging done
     * here.
     */
    public void getHealthCourseList(GetHealthCourseListRequest request) {

        getHealthModel.getHealthCourseList(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GetHealthCourseListResponse response = JsonUtils.deserialize(result, GetHealthCourseListResponse.class);
                mView.getHealthCourseListCallBack(response);
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                super.onFailure(netWorkException);
                mView.getHealthCourseListError();
            }
        });

    }

    /**
     * The list2 variant keeps its own request, response and callbacks, so its results never mix
     * with getHealthCourseList.
     */
    public void getHealthCourseList2(GetHealthCourseList2Request request) {

        getHealthModel.getHealthCourseList2(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GetHealthCourseList2Response response = JsonUtils.deserialize(result, GetHealthCourseList2Response.class);
                mView.getHealthCourseList2CallBack(response);
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                super.onFailure(netWorkException);
                mView.getHealthCourseList2Error();
            }
        });

    }

    /**
     * Loads course details through the model method getHealthCourseInfoList; the reply is parsed
     * as GetHealthCourseInfoResponse.
     */
    public void getHealthCourseInfo(GetHealthCourseInfoRequest request) {

        getHealthModel.getHealthCourseInfoList(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GetHealthCourseInfoResponse response = JsonUtils.deserialize(result, GetHealthCourseInfoResponse.class);

                mView.getHealthCourseInfoCallBack(response);
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                super.onFailure(netWorkException);
                mView.getHealthCourseInfoError();
            }
        });

    }
}
