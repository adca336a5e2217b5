/*
 * Fetches student lists for a school room through GetHealthExponentModel and shows them in a
 * GetJianchuStudentListView. There are two entry points. schoolRoomHealthProjectStudentList takes
 * a GetSchoolRoomHealthProjectStudentListRequest, and getPhyscialProjectStudnet takes a
 * PhyscialProjectStudnetRequest that goes to roomSportsProjectLevelStudentList. Both share the
 * model field set in initModel and report to the same callback and error methods.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetJianchuStudentListView;
import com.lorlaro.healtht.modules.health.model.GetHealthExponentModel;
import com.lorlaro.healtht.modules.health.request.GetSchoolRoomHealthProjectStudentListRequest;
import com.lorlaro.healtht.modules.health.response.GetJianchuStudentListResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.PhyscialProjectStudnetRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetJianchuStudentPresenter extends BasePresenter<GetJianchuStudentListView> {
    GetHealthExponentModel getHealthModel;
    public GetJianchuStudentPresenter(GetJianchuStudentListView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthExponentModel();
    }

    public void schoolRoomHealthProjectStudentList(GetSchoolRoomHealthProjectStudentListRequest request){
        // Uses the no-argument listener constructor, as the second request method also does.
        getHealthModel.schoolRoomHealthProjectStudentList(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getJianchuStudentListCallBack(JsonUtils.deserialize(result, GetJianchuStudentListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getJianchuStudentListError();
            }
        });
    }


    /**
     * Decodes into the same GetJianchuStudentListResponse and calls the same view methods as
     * schoolRoomHealthProjectStudentList. If both requests are in flight at once, the view cannot
     * tell which reply it received, and replies arrive in whatever order the model reports them.
     */
    public void getPhyscialProjectStudnet(PhyscialProjectStudnetRequest request){
        getHealthModel.roomSportsProjectLevelStudentList(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getJianchuStudentListCallBack(JsonUtils.deserialize(result, GetJianchuStudentListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getJianchuStudentListError();
            }
        });
    }
}
