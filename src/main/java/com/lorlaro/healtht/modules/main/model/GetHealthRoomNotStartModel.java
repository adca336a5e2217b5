/*
 * Wraps six server calls, each a single call to the inherited get helper with a fixed URLs
 * constant, the caller's request object and its listener. The class declares no fields, so these
 * calls share no state here and need no set order on the client side.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.HealthRoomNotStartRequest;
import com.lorlaro.healtht.modules.main.vo.HealthRoomStartRequest;

public class GetHealthRoomNotStartModel extends BaseModel {

    public void getHealthRoomNotStartList(HealthRoomNotStartRequest vo, TransactionListener listener) {
        get(URLs.getHealthHomeList, vo, listener);
    }

    /**
     * The start, delete, end, error-count and analysis calls all take the same request type; only
     * the URL constant differs.
     */
    public void taskStart(HealthRoomStartRequest vo, TransactionListener listener) {
        get(URLs.healthStartTask, vo, listener);
    }

    public void taskDelete(HealthRoomStartRequest vo, TransactionListener listener) {
        get(URLs.healthDeleteTask, vo, listener);
    }

    public void taskEnd(HealthRoomStartRequest vo, TransactionListener listener) {
        get(URLs.healthEndTask, vo, listener);
    }

    public void getErrorCount(HealthRoomStartRequest vo, TransactionListener listener) {
        get(URLs.healthErrorCount, vo, listener);
    }

    public void startAnalysis(HealthRoomStartRequest vo, TransactionListener listener) {
        get(URLs.healthStartAnalysis, vo, listener);
    }
}
