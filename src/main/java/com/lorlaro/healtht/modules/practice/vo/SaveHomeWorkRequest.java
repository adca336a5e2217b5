/*
 * Request fields for saving homework: a text payload and the homework id.
 */
package com.lorlaro.healtht.modules.practice.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class SaveHomeWorkRequest extends BaseRequest {
    public String data;
    public int homeworks_id;
}
