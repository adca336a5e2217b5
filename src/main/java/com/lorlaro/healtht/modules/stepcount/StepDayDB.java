/*
 * Row keyed by the xUtils @Id field id; the date and the step count are both stored as strings.
 */
package com.lorlaro.healtht.modules.stepcount;

import com.lidroid.xutils.db.annotation.Id;

/**
 * 每天的步数（xUtils的step_db表，一天一行）
 */
public class StepDayDB {
    @Id
    public int id;
    // 日期，如 2020-05-01
    public String today;
    // 当天步数
    public String step;
}
