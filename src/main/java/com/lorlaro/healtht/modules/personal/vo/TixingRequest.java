/*
 * Request holding an int is_open and a trace_shenti_time String. It has no constructor, so both
 * fields start at their defaults.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

//上报提醒设置
public class TixingRequest extends BaseRequest {
    public int is_open;
    public String trace_shenti_time;
}
