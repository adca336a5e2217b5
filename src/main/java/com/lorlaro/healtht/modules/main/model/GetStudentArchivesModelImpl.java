/*
 * Lists student archives and deletes an archive. Each is one call to the inherited get helper with
 * its own URLs constant and the caller's listener.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.DelArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.StudentArchiversInfoRequest;

public class GetStudentArchivesModelImpl extends BaseModel {

    public void getStudentArchives(StudentArchiversInfoRequest vo, TransactionListener listener) {
        get(URLs.getStudentArchivesList, vo, listener);
    }

    /**
     * Deletion also goes through get rather than post, with the same listener-based flow as the
     * listing.
     */
    public void delArchives(DelArchivesRequest vo, TransactionListener listener) {
        get(URLs.delArchives, vo, listener);
    }
}
