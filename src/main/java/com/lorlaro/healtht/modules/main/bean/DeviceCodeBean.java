/*
 * Response type extending BaseResponse whose data holds a list of child devices. Each device has a
 * name and a unique number in two string fields, unique_number and unique_number_str. Every field
 * is read-only here, and each level returns null when unset.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class DeviceCodeBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<AllDeviceChildBean> all_device_child;

        public List<AllDeviceChildBean> getAll_device_child() {
            return all_device_child;
        }

        public static class AllDeviceChildBean implements Serializable {

            private String unique_number;
            private String name;
            private String unique_number_str;

            public String getUnique_number() {
                return unique_number;
            }

            public String getName() {
                return name;
            }

            public String getUnique_number_str() {
                return unique_number_str;
            }
        }
    }
}
