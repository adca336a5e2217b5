/*
 * Sends teacher info updates to URLs.updateTeacherInfo, together with the request object and
 * listener.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.UpdateTeacherInfoRequest;

public class UpdateTeacherInfoModelImpl extends BaseModel {

    public void updateInfo(UpdateTeacherInfoRequest vo, TransactionListener listener) {
        // This uses post, while every other model in this group calls get.
        post(URLs.updateTeacherInfo, vo, listener);
    }
}
