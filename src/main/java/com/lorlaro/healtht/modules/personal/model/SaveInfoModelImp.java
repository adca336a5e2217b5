/*
 * Posts a SaveInfoRequest to the SaveInfo endpoint, with the view handed to BaseModel at
 * construction.
 */
package com.lorlaro.healtht.modules.personal.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.personal.vo.SaveInfoRequest;

public class SaveInfoModelImp extends BaseModel {

    public SaveInfoModelImp(IBaseView baseView) {
        super(baseView);
    }

    public void saveInfo(SaveInfoRequest request, TransactionListener listener) {
        // Uses post rather than get, like addStudent in the class model.
        post(URLs.SaveInfo, request, listener);
    }
}
