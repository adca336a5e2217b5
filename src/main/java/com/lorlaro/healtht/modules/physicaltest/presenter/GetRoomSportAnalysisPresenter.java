/*
 * Drives the room sport analysis screen with two independent requests: the whole-room analysis and
 * the per-student analysis. Both share the GetRoomSportAnalysisRequest type and one
 * RoomSportDetailModel. Each request has its own pair of view callbacks, so a failure in one never
 * triggers the other's error handler. Replies are parsed from JSON into
 * GetRoomSportAnalysisResponse or GetRoomSportStudentAnalysisResponse before they reach the view.
 */
package com.lorlaro.healtht.modules.physicaltest.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.physicaltest.model.RoomSportDetailModel;
import com.lorlaro.healtht.modules.physicaltest.view.GetRoomSportAnalysisView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportStudentAnalysisResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetRoomSportAnalysisPresenter extends BasePresenter<GetRoomSportAnalysisView> {
    public GetRoomSportAnalysisPresenter(GetRoomSportAnalysisView view) {
        super(view);
    }

    /**
     * Declared after the constructor, but still null until initModel runs. Both request methods
     * depend on it.
     */
    public RoomSportDetailModel model;
    @Override
    public void initModel() {
        model = new RoomSportDetailModel();
    }

    public void getRoomSportAnalysis(GetRoomSportAnalysisRequest request){

        model.getRoomSportsAnalysis(request, new TransactionListener() {
            @Override
            public void onSuccess(String transaction) {
                super.onSuccess(transaction);

                mView.getRoomSportAnalysisCallBack(JsonUtils.deserialize(transaction,GetRoomSportAnalysisResponse.class));

            }

            @Override
            public void onFailure(NetWorkException networkException) {
                super.onFailure(networkException);

                mView.getRoomSportAnalysisError();
            }
        });

    }

    /**
     * Takes the same request type as getRoomSportAnalysis. Only the model method, and so the URL,
     * and the response class differ.
     */
    public void getRoomSportStudentAnalysis(GetRoomSportAnalysisRequest request){

        model.getRoomSportsStudentAnalysis(request, new TransactionListener() {
            @Override
            public void onSuccess(String transaction) {
                super.onSuccess(transaction);

                mView.getRoomSportAnalysisStudentCallBack(JsonUtils.deserialize(transaction,GetRoomSportStudentAnalysisResponse.class));

            }

            @Override
            public void onFailure(NetWorkException networkException) {
                super.onFailure(networkException);

                // Reports the failure without any exception details.
                mView.getRoomSportAnalysisStudentError();
            }
        });

    }
}
