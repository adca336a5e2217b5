/*
 * Forwards five class and school health-score queries to BaseModel's get, each pairing a fixed
 * URLs constant with a typed request and the caller's listener. The methods share no state, so
 * they are independent of each other and return nothing directly.
 */
package com.lorlaro.healtht.modules.health.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.health.request.GetClassHealthExponentDetailRequest;
import com.lorlaro.healtht.modules.health.request.GetSchoolHealthReportListRequest;
import com.lorlaro.healtht.modules.health.request.GetSchoolRoomHealthProjectStudentListRequest;
import com.lorlaro.healtht.modules.health.request.SchoolRoomHealthScoreRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.PhyscialProjectStudnetRequest;

public class GetHealthExponentModel extends BaseModel {
    public void getSchoolRoomHealthScore(SchoolRoomHealthScoreRequest request, TransactionListener listener){
        get(URLs.getSchoolRoomHealthScore, request,listener);
    }
    public void getSchoolHealthReportList(GetSchoolHealthReportListRequest request, TransactionListener listener){
        get(URLs.getSchoolHealthReportList, request,listener);
    }

    /**
     * Takes a GetClassHealthExponentDetailRequest but targets the schoolRoomHealthScoreDetailNew
     * constant, so changing that constant changes where this detail call goes.
     */
    public void schoolRoomHealthScoreDetail(GetClassHealthExponentDetailRequest request, TransactionListener listener){
        get(URLs.schoolRoomHealthScoreDetailNew, request,listener);
    }

    public void schoolRoomHealthProjectStudentList(GetSchoolRoomHealthProjectStudentListRequest request, TransactionListener listener){
        get(URLs.schoolRoomHealthProjectStudentList, request,listener);
    }

    /**
     * Reuses PhyscialProjectStudnetRequest from the physicaltest package rather than a request
     * type from this module.
     */
    public void roomSportsProjectLevelStudentList(PhyscialProjectStudnetRequest request, TransactionListener listener){
        get(URLs.roomSportsProjectLevelStudentList, request,listener);
    }


}
