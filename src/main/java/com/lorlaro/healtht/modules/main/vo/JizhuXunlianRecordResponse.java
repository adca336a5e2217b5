/*
 * Response wrapper whose data is a list of JizhuxunlianDetailBean, the same type the detail
 * response holds singly; getData hands back the stored list, which is null until set.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.main.bean.JizhuxunlianDetailBean;

import java.io.Serializable;
import java.util.List;

public class JizhuXunlianRecordResponse extends BaseResponse implements Serializable {

    private List<JizhuxunlianDetailBean> data;

    public List<JizhuxunlianDetailBean> getData() {
        return data;
    }

    public void setData(List<JizhuxunlianDetailBean> data) {
        this.data = data;
    }
}
