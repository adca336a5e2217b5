/*
 * Loads student review data for a ReviewStudentView. getReviewStudent sends the request through
 * the model. On success the JSON reply is turned into a ReviewStudentResponse and passed to
 * getStudentList. On failure getStudentListError is called. Every reply ends in exactly one of
 * these two view calls, each after the TransactionListener base handling.
 */
package com.lorlaro.healtht.modules.particulars.persenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.particulars.model.ReviewStudentModelImp;
import com.lorlaro.healtht.modules.particulars.view.ReviewStudentView;
import com.lorlaro.healtht.modules.particulars.vo.ReviewStudentRequest;
import com.lorlaro.healtht.modules.particulars.vo.ReviewStudentResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class ReviewStudentPersenterImp extends BasePresenter<ReviewStudentView> {

    public ReviewStudentModelImp modelImp;

    public ReviewStudentPersenterImp(ReviewStudentView mView) {
        super(mView);
    }

    /**
     * modelImp is set only here, so getReviewStudent needs initModel to have run first.
     */
    @Override
    public void initModel() {
        modelImp = new ReviewStudentModelImp();
    }


    public void getReviewStudent(ReviewStudentRequest reviewStudentRequest){
        modelImp.getReviewStudent(reviewStudentRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                // The base listener's success handling runs before the view sees any data.
                super.onSuccess(result);

                // The outer-class qualifier makes mView the presenter's view and not a member of
                // the anonymous listener.
                ReviewStudentPersenterImp.this.mView.getStudentList(JsonUtils.deserialize(result, ReviewStudentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // Base failure handling runs first, then the view's error callback is called.
                super.onFailure(e);

                ReviewStudentPersenterImp.this.mView.getStudentListError();
            }

        });

    }







}
