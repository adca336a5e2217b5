/*
 * Posts a teacher-archive creation request to its own URL, which is separate from the one
 * CreateArchivesModelImpl uses.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.CreateTeacherArchivesRequest;

public class CreateTeacherArchivesModelImpl extends BaseModel {

    public void createArchives(CreateTeacherArchivesRequest request, TransactionListener listener) {
        post(URLs.createTeacherArchives, request, listener);
    }

}
