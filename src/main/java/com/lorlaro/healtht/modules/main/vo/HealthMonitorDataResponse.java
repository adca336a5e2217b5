/*
 * Response for monitoring data, read through getters only. data holds an int red_num and an int
 * total, a list of item name and id pairs, and a list of InfoBean records. Each record keeps its
 * type, abnormal flag, times, name and remark as strings.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class HealthMonitorDataResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int that defaults to 0 when absent.
         */
        private int red_num;
        private List<ItemInfoBean> item_info;
        /**
         * The wildcard makes this list read-only apart from adding null.
         */
        private List<? extends InfoBean> info;
        /**
         * An int here, while GetHealthRoomDoingBean keeps its total as a string.
         */
        private int total;

        public int getRed_num() {
            return red_num;
        }

        public List<ItemInfoBean> getItem_info() {
            return item_info;
        }

        public List<? extends InfoBean> getInfo() {
            return info;
        }

        public int getTotal() {
            return total;
        }

        public static class InfoBean implements Serializable {

            private String type;
            /**
             * A string flag, so checks on it compare text rather than a boolean.
             */
            private String is_yichang;
            private String create_time;
            private String name;
            private String remark;
            private String next_time;

            public String getType() {
                return type;
            }

            public String getIs_yichang() {
                return is_yichang;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getNext_time() {
                return next_time;
            }
        }

        public static class ItemInfoBean implements Serializable {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
