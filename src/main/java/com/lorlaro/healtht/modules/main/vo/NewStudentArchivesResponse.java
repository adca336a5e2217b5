/*
 * Response wrapper whose data payload is a list of ZoneBean; unlike the Jizhu responses, it does
 * not declare Serializable.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.main.bean.ZoneBean;

import java.util.List;

public class NewStudentArchivesResponse extends BaseResponse  {
    private List<ZoneBean> data;

    public List<ZoneBean> getData() {
        return data;
    }

    public void setData(List<ZoneBean> data) {
        this.data = data;
    }
}
