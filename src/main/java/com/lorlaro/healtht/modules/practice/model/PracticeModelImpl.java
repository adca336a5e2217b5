/*
 * Loads the practice question list by passing the request to the inherited get with
 * URLs.QUESTIONPRACTICE, and the caller's listener receives the result.
 */
package com.lorlaro.healtht.modules.practice.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.practice.vo.request.LoadPracticesRequest;

public class PracticeModelImpl extends BaseModel implements IPracticeModel {

    /**
     * The view goes straight to BaseModel, and nothing else is set up here.
     */
    public PracticeModelImpl(IBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void loadPractices(LoadPracticesRequest loadPracticesRequest, TransactionListener transactionListener) {
        this.get(URLs.QUESTIONPRACTICE, loadPracticesRequest, transactionListener);
    }
}
