/*
 * Submits a new archive as a POST through BaseModel, and the supplied listener receives the
 * result.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.CreateArchivesRequest;

/**
 * 创建档案
 */
public class CreateArchivesModelImpl extends BaseModel {

    public void createArchives(CreateArchivesRequest request, TransactionListener listener) {
        post(URLs.createArchives, request, listener);
    }

}
