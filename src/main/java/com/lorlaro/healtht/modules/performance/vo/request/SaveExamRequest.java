/*
 * Request carrying a paper id and its data as a single String for saving an exam.
 */
package com.lorlaro.healtht.modules.performance.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class SaveExamRequest extends BaseRequest {
    public String data;
    public int paper_id;
}
