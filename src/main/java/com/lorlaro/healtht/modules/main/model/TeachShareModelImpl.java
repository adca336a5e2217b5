/*
 * Forwards the teach-share request and listener to the inherited get helper at the URLs.teachShare
 * constant.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.TeachShareRequest;

public class TeachShareModelImpl extends BaseModel {

    public void teachShare(TeachShareRequest vo, TransactionListener listener) {
        get(URLs.teachShare, vo, listener);
    }
}
