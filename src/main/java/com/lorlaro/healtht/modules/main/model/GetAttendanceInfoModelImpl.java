/*
 * Fetches attendance information for an activity with a GET to the teacher activity attendance URL
 * and returns the response through the listener.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetActivityAttendanceInfoRequest;

/**
 * 获取活动详情
 */
public class GetAttendanceInfoModelImpl extends BaseModel {

    public void getAttentdanceInfo(GetActivityAttendanceInfoRequest request, TransactionListener listener) {
        get(URLs.mobileTeacherActivityAttendanceInfo, request, listener);
    }

}
