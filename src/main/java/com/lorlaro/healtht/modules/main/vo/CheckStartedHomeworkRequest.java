/*
 * Holds the parameters for checking a started homework: the homework and paper ids, type, name and
 * system.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class CheckStartedHomeworkRequest extends BaseRequest {
    public int homeworks_id;
    public int paper_id;
    public int type;
    public String name;
    public int system;
}
