/*
 * Starts teaching by handing the request object and listener to the inherited get helper at the
 * URLs.teachingStart constant.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.StartTeachRequest;

public class StartTeachModelImpl extends BaseModel {

    public void teachingStart(StartTeachRequest vo, TransactionListener listener) {
        get(URLs.teachingStart, vo, listener);
    }
}
