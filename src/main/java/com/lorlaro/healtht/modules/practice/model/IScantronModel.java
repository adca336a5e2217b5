/*
 * Contract for submitting results of general practice, homework, review and weekly homework, each
 * reported to a listener.
 */
package com.lorlaro.healtht.modules.practice.model;

import com.lorlaro.healtht.base.BaseRequest;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.vo.request.HomeworkRequest;
import com.lorlaro.healtht.modules.practice.vo.request.ReviewRequest;
import com.lorlaro.healtht.modules.practice.vo.request.WeekHomeworkRequest;

public interface IScantronModel {
    /**
     * Takes the base request type so one method can serve more than one kind of submission, chosen
     * by the request's runtime class.
     */
    public void practiceSubmit(BaseRequest baseRequest, TransactionListener transactionListener);

    public void homeworkSubmit(HomeworkRequest homeworkRequest, TransactionListener transactionListener);

    public void reviewSubmit(ReviewRequest reviewRequest, TransactionListener transactionListener);

    public void weekHomeworkSubmit(WeekHomeworkRequest weekHomeworkRequest, TransactionListener transactionListener);
}
