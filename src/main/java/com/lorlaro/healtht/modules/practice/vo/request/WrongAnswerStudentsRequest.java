package com.lorlaro.healtht.modules.practice.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * There are no constructors besides the default one, so every field is set directly and type
 * defaults to 0, which is neither of the listed kinds.
 */
public class WrongAnswerStudentsRequest  extends BaseRequest {

    //qid	string	题目ID
    // record_id	string	考试记录ID
    // type	int	type 1 错题 2练字错误集
    public String qid;
    public String record_id;
    public int type;
}
