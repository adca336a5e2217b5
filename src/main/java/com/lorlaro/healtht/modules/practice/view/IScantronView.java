/*
 * Receives the results of submitting answer sheets for four kinds of work: unit tests, mock exams,
 * homework and one week's homework. Each kind has a success callback carrying its parsed response
 * and an error callback with no arguments. The homework and weekly homework successes share the
 * HomeworkResponse type.
 */
package com.lorlaro.healtht.modules.practice.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.practice.vo.response.HomeworkResponse;
import com.lorlaro.healtht.modules.practice.vo.response.PracticeSubmitResponse;
import com.lorlaro.healtht.modules.practice.vo.response.ReviewResponse;

public interface IScantronView extends IBaseView {

    /**提交单元测试答题结果*/
    void practiceSubmitCallback(PracticeSubmitResponse response);
    /**提交单元测试答题结果失败*/
    void practiceSubmitError();

    /**提交模拟考试答题结果*/
    void reviewSubmitCallback(ReviewResponse response);
    /**提交模拟考试答题结果失败*/
    void reviewSubmitError();
    /**提交家庭作业答题结果*/
    void homeworkSubmitCallback(HomeworkResponse response);
    /**提交家庭作业答题结果失败*/
    void homeworkSubmitError();

    /**提交某周家庭作业答题结果*/
    void weekHomeworkSubmitCallback(HomeworkResponse response);
    /**提交某周家庭作业答题结果失败*/
    void weekHomeworkSubmitError();
}
