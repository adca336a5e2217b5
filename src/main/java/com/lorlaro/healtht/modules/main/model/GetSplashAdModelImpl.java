/*
 * Hands the splash-ad request and listener to the inherited get helper under URLs.getSplashAd; the
 * class holds no fields.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetSplashAdRequest;

public class GetSplashAdModelImpl extends BaseModel {

    public void getSplashAd(GetSplashAdRequest vo, TransactionListener listener) {
        get(URLs.getSplashAd, vo, listener);
    }
}
