/*
 * Runs the room sport project workflow for GetRoomSportProjectView: load the project, load its
 * student list, and upload a student's result, all through RoomSportModel. Every call pairs a
 * success callback carrying a deserialized response with an error callback that takes no
 * arguments. The code imposes no order on the three calls, and none of their results is stored
 * here.
 */
package com.lorlaro.healtht.modules.physicaltest.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.personal.vo.JkdDaySignResponse;
import com.lorlaro.healtht.modules.physicaltest.model.RoomSportModel;
import com.lorlaro.healtht.modules.physicaltest.view.GetRoomSportProjectView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportProjectRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportProjectResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportProjectStudentListRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportProjectStudentListResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.UploadSportResultRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class RoomSportPresenter extends BasePresenter<GetRoomSportProjectView> {
    public RoomSportPresenter(GetRoomSportProjectView handler) {
        super(handler);
    }

    /**
     * Declared after the constructor, and null until initModel creates it. All three request
     * methods use it.
     */
    RoomSportModel model;

    @Override
    public void initModel() {
        model = new RoomSportModel();
    }

    public void getRoomSportProject(GetRoomSportProjectRequest request){

        model.getRoomSportProject(request, new TransactionListener() {
            @Override
            public void onSuccess(String transaction) {
                super.onSuccess(transaction);

                mView.getRoomSportProjectCallBack(JsonUtils.deserialize(transaction, GetRoomSportProjectResponse.class));

            }

            @Override
            public void onFailure(NetWorkException networkException) {
                super.onFailure(networkException);

                mView.getRoomSportProjectError();
            }
        });

    }

    /**
     * Takes its own request type. The list comes back parsed as
     * GetRoomSportProjectStudentListResponse.
     */
    public void getRoomSportStudentList(GetRoomSportProjectStudentListRequest request){

        model.getRoomSportStudentList(request, new TransactionListener() {
            @Override
            public void onSuccess(String transaction) {
                super.onSuccess(transaction);

                mView.getRoomSportStudentListCallBack(JsonUtils.deserialize(transaction,GetRoomSportProjectStudentListResponse.class));

            }

            @Override
            public void onFailure(NetWorkException networkException) {
                super.onFailure(networkException);

                mView.getRoomSportStudentListError();
            }
        });

    }

    /**
     * The only call here that the model sends through post rather than get.
     */
    public void uploadSportResult(UploadSportResultRequest request){

        model.uploadSportResult(request, new TransactionListener() {
            @Override
            public void onSuccess(String transaction) {
                super.onSuccess(transaction);

                // The reply is parsed as JkdDaySignResponse from the personal module, not as a
                // room sport response class. The view's callback must therefore accept that type.
                mView.uploadSportResultCallBack(JsonUtils.deserialize(transaction, JkdDaySignResponse.class));
            }

            @Override
            public void onFailure(NetWorkException networkException) {
                super.onFailure(networkException);

                // The view learns only that the upload failed and gets no exception details.
                mView.uploadSportResultError();
            }
        });


    }
}
