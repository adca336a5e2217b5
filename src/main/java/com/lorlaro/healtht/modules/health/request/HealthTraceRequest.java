/*
 * Paged health-trace query that always starts with ver 2 and page 1 unless they are changed.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class HealthTraceRequest extends BaseRequest {
    public int page = 1;
    public int ver = 2;
    /**
     * 类型 0学生 1教师
     */
    public String do_type;
    public String xuetang_type;
}
