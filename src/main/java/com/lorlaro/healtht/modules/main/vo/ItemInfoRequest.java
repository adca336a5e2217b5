/*
 * Request body pairing a String smart_id with an int smart_mode.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ItemInfoRequest extends BaseRequest {
    public String smart_id;
    public int smart_mode;

    public ItemInfoRequest(){

    }
    /**
     * The parameters shadow the fields, so without this. the fields would stay unset.
     */
    public ItemInfoRequest(String smart_id,int smart_mode) {
        this.smart_id = smart_id;
        this.smart_mode = smart_mode;
    }
}
