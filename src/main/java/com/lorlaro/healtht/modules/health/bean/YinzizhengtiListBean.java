/*
 * Holds a two-level grouped list that is read only through getters. Each outer entry carries a
 * name and an inner list, and each inner entry has a name, a color, an int count and a total kept
 * as a string. No setters exist, so the fields are filled only by reflection or deserialization,
 * and any that are absent read as null, or as 0 for num.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;
import java.util.List;

public class YinzizhengtiListBean implements Serializable {

    private List<ListBeanXXXX> list;

    public List<ListBeanXXXX> getList() {
        return list;
    }

    public static class ListBeanXXXX implements Serializable {

        private String name;
        private List<ListBeanXXX> list;

        public String getName() {
            return name;
        }

        public List<ListBeanXXX> getList() {
            return list;
        }

        public static class ListBeanXXX implements Serializable {

            private String total_num;
            private int num;
            private String color;
            private String name;

            public String getTotal_num() {
                return total_num;
            }

            public int getNum() {
                return num;
            }

            public String getColor() {
                return color;
            }

            public String getName() {
                return name;
            }
        }
    }
}
