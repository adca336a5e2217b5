/*
 * One exam result: an id, a float score, and the time used and creation time as strings, with an
 * all-fields constructor and an empty one.
 */
package com.lorlaro.healtht.modules.performance.beans;

import com.lorlaro.healtht.base.BaseBean;

public class ExamPerformanceBean extends BaseBean{

    public int id;//	id
    public float score;//	试卷成绩
    public String used_time;//	用时
    public String create_time;//	创建时间

    public ExamPerformanceBean(int id, float score, String used_time, String create_time) {
        this.id = id;
        this.score = score;
        this.used_time = used_time;
        this.create_time = create_time;
    }

    public ExamPerformanceBean() {
    }
}
