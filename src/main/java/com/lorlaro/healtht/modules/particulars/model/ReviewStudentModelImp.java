/*
 * Loads the student review list. getReviewStudent calls BaseModel.get with the request and
 * listener, using the same URL as the class review model.
 */
package com.lorlaro.healtht.modules.particulars.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.particulars.vo.ReviewStudentRequest;

public class ReviewStudentModelImp extends BaseModel {


    public void getReviewStudent(ReviewStudentRequest reviewStudentRequest, TransactionListener listener) {
        get(URLs.GetMobileTeacherMobileAnalyseList, reviewStudentRequest, listener);
    }

}
