/*
 * Request parameters for a practice question analysis. All fields are Strings assigned directly,
 * with no constructor arguments.
 */
package com.lorlaro.healtht.modules.performance.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class PracticeErrorQuestionAnalyzeRequest extends BaseRequest {

    public String type;
    public String ctype;
    public String id;
    public String student_id;
    public String qid;
    public String m_student_id;
}
