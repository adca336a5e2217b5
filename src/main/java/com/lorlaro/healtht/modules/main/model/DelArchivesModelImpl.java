/*
 * Requests deletion of an archive with a GET call to the archive-delete URL and forwards the
 * listener unchanged.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.DelArchivesRequest;

/**
 * 删除档案
 */
public class DelArchivesModelImpl extends BaseModel {

    public void delArchive(DelArchivesRequest request, TransactionListener listener) {
        get(URLs.archivesDelete, request, listener);
    }

}
