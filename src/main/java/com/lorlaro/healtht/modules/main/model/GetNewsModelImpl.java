/*
 * Forwards the request for Zhongdian articles to the inherited get helper at
 * URLs.getInformationArticle, with the caller's listener.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetZhongdianNewsRequest;

public class GetNewsModelImpl extends BaseModel {

    public void getZhongdianArticle(GetZhongdianNewsRequest vo, TransactionListener listener) {
        get(URLs.getInformationArticle, vo, listener);
    }
}
