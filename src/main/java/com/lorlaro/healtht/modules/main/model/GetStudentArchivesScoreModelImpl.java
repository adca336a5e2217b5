/*
 * Fetches student archive scores by passing the request object and listener to the inherited get
 * helper at the URLs.getStudentArchivesScore2 constant.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetStudentArchivesRequest;

public class GetStudentArchivesScoreModelImpl extends BaseModel {

    public void getStudentArchivesScore(GetStudentArchivesRequest vo, TransactionListener listener) {
        get(URLs.getStudentArchivesScore2, vo, listener);
    }
}
