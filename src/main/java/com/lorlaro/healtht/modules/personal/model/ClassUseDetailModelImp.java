package com.lorlaro.healtht.modules.personal.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.personal.vo.ClassUseDetailRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassUseRequest;

/**
 * 班级使用
 */
public class ClassUseDetailModelImp extends BaseModel {

    /**
     * 班级使用信息
     */
    public void getClassUseInfo(ClassUseRequest request, TransactionListener listener) {
        get(URLs.getClassUseInfo, request, listener);
    }

    /**
     * 详情
     */
    public void getClassUseInfoDetail(ClassUseDetailRequest request, TransactionListener listener) {
        get(URLs.getClassUseInfoDetail, request, listener);
    }
}
