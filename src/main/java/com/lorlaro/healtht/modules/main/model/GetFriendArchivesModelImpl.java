/*
 * Sends a GetFriendArchivesRequest with a GET to the getNewStudentArchives URL and hands the
 * result to the listener.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetFriendArchivesRequest;

public class GetFriendArchivesModelImpl extends BaseModel {
    public void getFriendArchives(GetFriendArchivesRequest request, TransactionListener listener) {
        get(URLs.getNewStudentArchives, request, listener);
    }

}
