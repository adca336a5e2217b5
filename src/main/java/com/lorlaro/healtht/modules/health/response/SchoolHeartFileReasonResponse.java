/*
 * Holds a reply whose data carries two lists, one of YinzizhengtiListBean and one of
 * YinzifenleiListBean. These are the same item types that SchoolHeartFileResponse nests inside
 * factor_analysis, and either list is null if absent.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.YinzizhengtiListBean;
import com.lorlaro.healtht.modules.main.bean.YinzifenleiListBean;

import java.io.Serializable;
import java.util.List;

public class SchoolHeartFileReasonResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<YinzizhengtiListBean> yinzizhengti_list;
        private List<YinzifenleiListBean> yinzifenlei_list;

        public List<YinzizhengtiListBean> getYinzizhengti_list() {
            return yinzizhengti_list;
        }

        public List<YinzifenleiListBean> getYinzifenlei_list() {
            return yinzifenlei_list;
        }
    }
}
