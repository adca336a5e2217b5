/*
 * Fetches one specified practice by passing the request to the inherited get with
 * URLs.GETSPECIALQUESTION, and the result reaches the caller's listener.
 */
package com.lorlaro.healtht.modules.practice.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.practice.vo.request.LoadSpecifiedPracticeRequest;

public class PracticeSpecifiedModelImpl extends BaseModel implements IPracticeSpecifiedModel {
    /**
     * Passes the view to the parent unchanged, and nothing else is set up here.
     */
    public PracticeSpecifiedModelImpl(IBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void loadSpecifiedPractice(LoadSpecifiedPracticeRequest loadSpecifiedPracticeRequest, TransactionListener transactionListener) {
        this.get(URLs.GETSPECIALQUESTION, loadSpecifiedPracticeRequest, transactionListener);
    }
}
