/*
 * Response whose data wraps a list of ReviewRecordBean; ReviewRecord is an inner, non-static class
 * tied to its enclosing response.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.ReviewRecordBean;

import java.util.List;

public class ReviewRecordResponse extends CallbackBaseResponse {

    public ReviewRecord data;

    public class ReviewRecord {
        public List<ReviewRecordBean> list;
    }
}
