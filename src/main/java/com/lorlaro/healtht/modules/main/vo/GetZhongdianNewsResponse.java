/*
 * Response whose data holds a list of ZhongdianBean items. The wildcard lets callers read the
 * items as ZhongdianBean but not add to the list.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.main.bean.ZhongdianBean;

import java.io.Serializable;
import java.util.List;

public class GetZhongdianNewsResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null, not empty, when never set.
         */
        private List<? extends ZhongdianBean> list;

        public List<? extends ZhongdianBean> getList() {
            return list;
        }
    }
}
