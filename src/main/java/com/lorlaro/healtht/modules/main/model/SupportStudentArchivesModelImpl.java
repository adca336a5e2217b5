/*
 * Adds support to an archive through the inherited get helper at URLs.archivesAddSupport, with the
 * caller's request object and listener.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.SupportArchivesRequest;

public class SupportStudentArchivesModelImpl extends BaseModel {

    public void supportArchives(SupportArchivesRequest vo, TransactionListener listener) {
        get(URLs.archivesAddSupport, vo, listener);
    }
}
