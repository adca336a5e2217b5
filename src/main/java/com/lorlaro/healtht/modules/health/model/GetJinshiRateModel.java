/*
 * Issues three class ranking queries through BaseModel's get, passing each URLs constant and the
 * caller's listener through without keeping any state.
 */
package com.lorlaro.healtht.modules.health.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.health.request.GetSchoolRoomHealthScoreRankRequest;
import com.lorlaro.healtht.modules.physicaltest.view.HPClassRankRequesst;

public class GetJinshiRateModel extends BaseModel {
    /**
     * Takes no request object, so it uses the get overload that sends only the URL and the
     * listener.
     */
    public void schoolRoomJinshiRateRank(TransactionListener listener){
        get(URLs.schoolRoomJinshiRateRank, listener);
    }

    public void schoolRoomHealthScoreRank(GetSchoolRoomHealthScoreRankRequest request, TransactionListener listener){
        get(URLs.schoolRoomHealthScoreRank, request,listener);
    }

    public void schoolRoomHealthSportsScoreRank(HPClassRankRequesst request, TransactionListener listener){
        get(URLs.schoolRoomHealthSportsScoreRank, request,listener);
    }
}
