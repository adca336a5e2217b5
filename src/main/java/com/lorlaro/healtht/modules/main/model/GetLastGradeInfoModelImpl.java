/*
 * Calls the inherited get with URLs.getLastGradeinfo and the listener alone; no request parameters
 * are supplied.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;

public class GetLastGradeInfoModelImpl extends BaseModel {

    public void getLastGradeInfo(TransactionListener listener) {
        get(URLs.getLastGradeinfo, listener);
    }
}
