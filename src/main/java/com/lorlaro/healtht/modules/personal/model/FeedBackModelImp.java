/*
 * Sends feedback by passing the request and listener to the base class's get at the FEEDBACK
 * endpoint.
 */
package com.lorlaro.healtht.modules.personal.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.personal.vo.FeedBackRequest;

public class FeedBackModelImp extends BaseModel {

    /**
     * Unlike the no-argument models in this package, this one hands its view to BaseModel's
     * constructor.
     */
    public FeedBackModelImp(IBaseView baseView) {
        super(baseView);
    }

    public void feedBack(FeedBackRequest request, TransactionListener listener) {
        get(URLs.FEEDBACK, request, listener);
    }

}
