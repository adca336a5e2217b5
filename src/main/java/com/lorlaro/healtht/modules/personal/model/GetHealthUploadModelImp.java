package com.lorlaro.healtht.modules.personal.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.personal.vo.GetStudentHealthUploadRecordRequest;
import com.lorlaro.healtht.modules.personal.vo.GetTeacherHealthUploadRecordRequest;

/**
 * 获取健康上传状况
 */

public class GetHealthUploadModelImp extends BaseModel {
    /**
     * 获取教师健康上传状况
     */
    public void schoolTeacherQueQingList(GetTeacherHealthUploadRecordRequest request,
                                         TransactionListener listener) {
        get(URLs.schoolTeacherQueQingList, request, listener);
    }

    /**
     * 获取学生健康上传状况
     */
    public void schoolStudentQueQingList(GetStudentHealthUploadRecordRequest request,
                                         TransactionListener listener) {
        get(URLs.schoolStudentQueQingList, request, listener);
    }
}
