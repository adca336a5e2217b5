/*
 * Response wrapper whose data payload is a single JizhuxunlianDetailBean, read through getData; it
 * adds Serializable on top of BaseResponse.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.main.bean.JizhuxunlianDetailBean;

import java.io.Serializable;

public class JizhuXunlianDetailResponse extends BaseResponse implements Serializable {

    private JizhuxunlianDetailBean data;

    public JizhuxunlianDetailBean getData() {
        return data;
    }

    public void setData(JizhuxunlianDetailBean data) {
        this.data = data;
    }
}
