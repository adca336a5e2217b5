/*
 * Request that uploads answers for one paper; the paper id, the answer and the question id are all
 * Strings.
 */
package com.lorlaro.healtht.modules.practice.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class UploadPaintExpressAnswerRequest extends BaseRequest {
    public UploadPaintExpressAnswerRequest(String paper_id, String upload_answer, String qid) {
        this.paper_id = paper_id;
        this.upload_answer = upload_answer;
        this.qid = qid;
    }

    public UploadPaintExpressAnswerRequest() {
    }

    public String paper_id;
    /**
     * A String, so the keyed answer object shown in the sample below has to be turned into text
     * before it is set.
     */
    public String upload_answer;
    public String qid;

/*
paper_id  试卷id
        upload_answer 口语结果
        qid 口语题目id
*/
    /*{"paper_id":"2537","upload_answer":{"1":"gugugu","2":"dadada","3":"mimi"}}*/
}
