package com.lorlaro.healtht.modules.practice.presenter;

import com.lorlaro.healtht.base.BaseRequest;
import com.lorlaro.healtht.modules.practice.vo.request.HomeworkRequest;
import com.lorlaro.healtht.modules.practice.vo.request.ReviewRequest;
import com.lorlaro.healtht.modules.practice.vo.request.WeekHomeworkRequest;

/**
 * Submits answer sheets for four kinds of exercise. Results and failures are reported to the view
 * rather than returned.
 */
public interface IScantronPresenter {
    /**
     * 课堂练习提交
     * @param practiceRequest 课堂练习提交请求
     */
    void practiceSubmit(BaseRequest practiceRequest);

    /**
     * 课后作业提交请求
     * @param homeworkRequest 课前作业提交请求
     */
    void homeworkSubmit(HomeworkRequest homeworkRequest);

    /**
     * 复习题提交
     * @param reviewRequest 复习题提交请求
     */
    void reviewSubmit(ReviewRequest reviewRequest);

    /**
     * 周末作业提交
     * @param weekHomeworkRequest 周末作业提交请求
     */
    void weekHomeworkSubmit(WeekHomeworkRequest weekHomeworkRequest);
}
