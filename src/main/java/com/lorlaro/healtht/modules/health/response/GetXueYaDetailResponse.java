/*
 * Holds a reply whose data has one list of dated entries. Each entry has two measured values,
 * shousuoya and shuzhangya, each followed by its own status and result text, plus a combined
 * xy_result. All eight fields are strings and nothing here converts or checks them, so numeric use
 * needs parsing and any field may be null.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetXueYaDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            /**
             * do_time is kept as received text and is not parsed into a date here, so sorting by
             * it is plain string ordering unless a caller parses it.
             */
            private String do_time;
            private String shousuoya_status;
            private String shuzhangya_status;
            private String shousuoya;
            private String shousuoya_result;
            private String shuzhangya;
            private String shuzhangya_result;
            private String xy_result;

            public String getDo_time() {
                return do_time;
            }

            public String getShousuoya_status() {
                return shousuoya_status;
            }

            public String getShuzhangya_status() {
                return shuzhangya_status;
            }

            public String getShousuoya() {
                return shousuoya;
            }

            public String getShousuoya_result() {
                return shousuoya_result;
            }

            public String getShuzhangya() {
                return shuzhangya;
            }

            public String getShuzhangya_result() {
                return shuzhangya_result;
            }

            public String getXy_result() {
                return xy_result;
            }
        }
    }
}
