/*
 * Wraps four class-roster and health-status requests for the presenters. Each method forwards its
 * request object and listener to the base class's get or post with a fixed URL constant. The
 * server's reply reaches the caller only through the listener.
 */
package com.lorlaro.healtht.modules.personal.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.personal.vo.AddStudentRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentRequest;
import com.lorlaro.healtht.modules.personal.vo.UploadRequest;

/**
 * 班级
 */
public class ClassStudentModelImp extends BaseModel {

    /**
     * 获取班级的学生列表
     */
    public void studentsList(ClassStudentRequest request, TransactionListener listener) {
        get(URLs.getClassStudents, request, listener);
    }

    /**
     * 获取健康状态
     */
    public void getHealthTraceInfo(UploadRequest request, TransactionListener listener) {
        get(URLs.getHealthTraceInfo, request, listener);
    }

    /**
     * 上传健康状态
     */
    public void uploadHealthTraceInfo(UploadRequest request, TransactionListener listener) {
        get(URLs.uploadHealthTraceInfo, request, listener);
    }

    /**
     * 添加学生
     */
    public void addStudent(AddStudentRequest request, TransactionListener listener) {
        // Adding a student is the one call here sent with post rather than get, so its request
        // body goes through the base class's post path.
        post(URLs.addStudent, request, listener);
    }
}
