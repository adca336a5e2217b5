/*
 * Request body naming the paper to copy and a type code, with both fields assigned directly by
 * callers.
 */
package com.lorlaro.healtht.modules.performance.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class CopyExamRequest extends BaseRequest {
    public int paper_id;
    public int type;
}
