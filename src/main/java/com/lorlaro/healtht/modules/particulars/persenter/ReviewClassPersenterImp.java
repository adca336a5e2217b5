/*
 * Loads class review data for a ReviewClassView. getReviewClass hands the request to the model. On
 * success the JSON reply is turned into a ReviewClassResponse and passed to getClassList. On
 * failure getClassListError is called instead. initModel is the only place that sets modelImp, so
 * it must run before getReviewClass.
 */
package com.lorlaro.healtht.modules.particulars.persenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.particulars.model.ReviewClassModelImp;
import com.lorlaro.healtht.modules.particulars.view.ReviewClassView;
import com.lorlaro.healtht.modules.particulars.vo.ReviewClassRequest;
import com.lorlaro.healtht.modules.particulars.vo.ReviewClassResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class ReviewClassPersenterImp extends BasePresenter<ReviewClassView> {

    public ReviewClassModelImp modelImp;

    public ReviewClassPersenterImp(ReviewClassView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        modelImp = new ReviewClassModelImp();
    }


    public void getReviewClass(ReviewClassRequest reviewClassRequest){
        modelImp.getReviewClass(reviewClassRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                // The base listener's success handling runs first, before the view receives the
                // parsed list.
                super.onSuccess(result);

                // Qualifying mView with the outer class makes it the presenter's view, not a
                // member of the anonymous listener.
                ReviewClassPersenterImp.this.mView.getClassList(JsonUtils.deserialize(result, ReviewClassResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // Base failure handling runs first, then the view is told the list could not be
                // loaded.
                super.onFailure(e);

                ReviewClassPersenterImp.this.mView.getClassListError();
            }

        });

    }







}
