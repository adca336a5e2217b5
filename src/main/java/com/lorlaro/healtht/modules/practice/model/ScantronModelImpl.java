/*
 * Submits answer results to the server, choosing one address per kind of submission and sending
 * each with the inherited post. Every method hands the caller's listener through untouched.
 * practiceSubmit is the only method with logic: it routes by the request's runtime class rather
 * than by its declared type.
 */
package com.lorlaro.healtht.modules.practice.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.base.BaseRequest;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.practice.vo.request.HomeworkRequest;
import com.lorlaro.healtht.modules.practice.vo.request.PracticeSubmitRequest;
import com.lorlaro.healtht.modules.practice.vo.request.ReviewRequest;
import com.lorlaro.healtht.modules.practice.vo.request.SimulationSubmitRequest;
import com.lorlaro.healtht.modules.practice.vo.request.WeekHomeworkRequest;

public class ScantronModelImpl extends BaseModel implements IScantronModel {


    /**
     * 提交考试|自由测验结果
     *
     * @param submitRequest
     * @param transactionListener
     */
    @Override
    public void practiceSubmit(BaseRequest submitRequest, TransactionListener transactionListener) {
        // SimulationSubmitRequest is checked first, so a request matching both types goes to the
        // test-result address.
        if (submitRequest instanceof SimulationSubmitRequest) {
            this.post(URLs.UPLOADTESTRESULT, submitRequest, transactionListener);
        } else if (submitRequest instanceof PracticeSubmitRequest) {
            // Practice results go to their own address. A request of any other class matches
            // neither branch, so nothing is sent and the listener is never called.
            this.post(URLs.UPLOADPRACTICERESULT, submitRequest, transactionListener);
        }
    }

    @Override
    public void homeworkSubmit(HomeworkRequest homeworkRequest, TransactionListener transactionListener) {
        this.post(URLs.HOMEWORKTESTRESULT, homeworkRequest, transactionListener);
    }

    @Override
    public void reviewSubmit(ReviewRequest reviewRequest, TransactionListener transactionListener) {
        this.post(URLs.UPLOADREVIEWRESULT, reviewRequest, transactionListener);
    }

    @Override
    public void weekHomeworkSubmit(WeekHomeworkRequest weekHomeworkRequest, TransactionListener transactionListener) {
        this.post(URLs.WEEKHOMEWORKTESTRESULT, weekHomeworkRequest, transactionListener);
    }
}
