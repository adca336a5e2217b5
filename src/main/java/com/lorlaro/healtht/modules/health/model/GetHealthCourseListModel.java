/*
 * Groups six health-course endpoints behind BaseModel's get, and every method passes a URLs
 * constant, its own request object and the caller's listener straight through. The class holds no
 * fields, so the calls can be made in any order. Since each method returns void, the caller learns
 * the outcome only through the listener it supplied.
 */
package com.lorlaro.healtht.modules.health.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.health.request.GetHealthCourseCompleteInfoRequest;
import com.lorlaro.healtht.modules.health.request.GetHealthCourseInfoRequest;
import com.lorlaro.healtht.modules.health.request.GetHealthCourseList2Request;
import com.lorlaro.healtht.modules.health.request.GetHealthCourseListRequest;
import com.lorlaro.healtht.modules.health.request.RemindStudentHealthCourseRequest;
import com.lorlaro.healtht.modules.health.request.StartHealthCourseRequest;

public class GetHealthCourseListModel extends BaseModel {
    /**
     * Uses the room-level course list URL, while getHealthCourseList below uses the school-level
     * list.
     */
    public void getHealthCourseList2(GetHealthCourseList2Request request, TransactionListener listener) {
        get(URLs.schoolRoomHealthCourselist, request, listener);
    }
    public void getHealthCourseList(GetHealthCourseListRequest request, TransactionListener listener) {
        get(URLs.schoolHealthCourseList, request, listener);
    }

    public void getHealthCourseInfoList(GetHealthCourseInfoRequest request, TransactionListener listener) {
        get(URLs.healthTaskCourseInfo, request, listener);
    }

    /**
     * Starting a course goes through get like the read calls, with the StartHealthCourseRequest
     * carried as its parameters.
     */
    public void startHealthCourse(StartHealthCourseRequest request, TransactionListener listener) {
        get(URLs.startHealthCourse, request, listener);
    }

    public void schoolRoomHealthCourseCompleteInfo(GetHealthCourseCompleteInfoRequest request, TransactionListener listener) {
        get(URLs.schoolRoomHealthCourseCompleteInfo, request, listener);
    }

    public void remindStudentHealthCourse(RemindStudentHealthCourseRequest request, TransactionListener listener) {
        get(URLs.remindStudentHealthCourse, request, listener);
    }
}
