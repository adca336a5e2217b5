package com.lorlaro.healtht.modules.performance.beans;

import java.io.Serializable;

/**
 * Serializable rather than Parcelable. With no declared serialVersionUID, changing fields changes
 * the computed one.
 */
public class ReviewAnanlysisBean implements Serializable{

    public String id;//	练习题答案的id
    public String review_id;//	复习题id
    public String qid;//	题目id
    public String answer;//	答案
    public String accuracy;//	题目正确率
    public String used_time;//	用时
    public String question_type;//	题目类型
    public String upload_answer;//	上传答案
    public int stype;//	书号类型
}
