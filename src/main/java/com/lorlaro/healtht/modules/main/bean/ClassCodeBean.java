/*
 * Wraps a data object that holds a list of rooms. Each room has a name, an id and a unique number
 * kept in two string fields, unique_number and unique_number_str. Getters return the nested object
 * and list as stored, and each level is null until set, so walking down needs a null check at
 * every step.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;
import java.util.List;

public class ClassCodeBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<RoomInfoBean> room_info;

        public List<RoomInfoBean> getRoom_info() {
            return room_info;
        }

        public static class RoomInfoBean implements Serializable {

            private String name;
            private String unique_number;
            private String unique_number_str;
            private String id;

            public String getName() {
                return name;
            }

            public String getUnique_number() {
                return unique_number;
            }

            public String getUnique_number_str() {
                return unique_number_str;
            }

            public String getId() {
                return id;
            }
        }
    }
}
