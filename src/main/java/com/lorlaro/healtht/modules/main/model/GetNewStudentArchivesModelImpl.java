/*
 * Makes two calls through the inherited get helper. One fetches action join detail at a fixed URL,
 * and the other fetches new-student archives at a URL chosen by the caller.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetActionJoinDetailRequest;
import com.lorlaro.healtht.modules.main.vo.GetNewStudentArchivesRequest;

public class GetNewStudentArchivesModelImpl extends BaseModel {

    /**
     * Unlike every other method here, the endpoint is whatever URL the caller supplies, passed
     * straight through.
     */
    public void getNewStudentArchives(GetNewStudentArchivesRequest vo, String url, TransactionListener listener) {
        get(url, vo, listener);
    }

    public void getActionJoinDetail(GetActionJoinDetailRequest vo, TransactionListener listener) {
        get(URLs.getActivityAttendanceInfo, vo, listener);
    }

}
