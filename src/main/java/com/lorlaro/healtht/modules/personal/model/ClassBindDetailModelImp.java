package com.lorlaro.healtht.modules.personal.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.personal.vo.ClassBindDetailRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassBindRequest;

/**
 * 家长绑定
 */
public class ClassBindDetailModelImp extends BaseModel {

    /**
     * 家长绑定信息
     */
    public void getClassBindInfo(ClassBindRequest request, TransactionListener listener) {
        get(URLs.getClassBindInfo, request, listener);
    }

    /**
     * 详情
     */
    public void getClassBindInfoDetail(ClassBindDetailRequest request, TransactionListener listener) {
        get(URLs.getClassBindInfoDetail, request, listener);
    }
}
