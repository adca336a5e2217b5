/*
 * Carries only the homeworks_id of the homework to delete.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class DelHomeworkRequest extends BaseRequest {
    public int homeworks_id;
}
