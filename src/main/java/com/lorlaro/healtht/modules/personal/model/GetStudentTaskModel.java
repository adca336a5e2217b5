/*
 * Groups the teacher task, daily sign-in, sign-in reminder and health-check log calls. All four go
 * through the base class's get, and only the log call carries a request object, so the others send
 * nothing but the URL and the listener.
 */
package com.lorlaro.healtht.modules.personal.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.personal.vo.GetJkdRecordRequest;

public class GetStudentTaskModel extends BaseModel {

    /**
     * Takes no request, so the task query is sent with only its URL constant and the listener.
     */
    public void getTeacherTask(TransactionListener listener) {
        get(URLs.getTeacherTask, listener);
    }

    /**
     * 每日签到
     */
    public void daySign(TransactionListener listener) {
        get(URLs.teacherDaySign, listener);
    }

    /**
     * 每日签到的提醒
     */
    public void setDaySignNotice(TransactionListener listener) {
        get(URLs.setDaySignNotice, listener);
    }

    /**
     * 获取健康打卡记录
     */
    public void getTeacherJkdLog(GetJkdRecordRequest request, TransactionListener listener) {
        get(URLs.getTeacherJkdLog, request, listener);
    }
}
