/*
 * Fetches archive filter tags by handing the label request and listener to the inherited get
 * helper with URLs.getArchivesFilterTag.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GrowLabelRequest;

public class GetLabelModelImpl extends BaseModel {

    public void getLabel(GrowLabelRequest vo, TransactionListener listener) {
        get(URLs.getArchivesFilterTag, vo, listener);
    }
}
