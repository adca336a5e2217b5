/*
 * Holds one daily question's title, answer, answer_parse, baike_url and baike_id, student_result
 * and is_collection as public strings; select starts at -1 rather than 0.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class DayAskBean implements Serializable {
    public String answer;
    public String is_collection;
    public String answer_parse;
    public String baike_url;
    public String baike_id;
    public String id;
    public String qid;
    public String student_result;
    public String title;
    public String upload_answer;
    public int select = -1;

    public DayAskBean() {
    }
}
