/*
 * Three-level serializable tree: a category with cate_name and abbreviation holds DataBean groups,
 * and each group holds ListBean items with a name and an int current_num. Every field is private
 * with a getter only.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;
import java.util.List;

public class HealthDataBean implements Serializable {

    private List<DataBean> data;
    private String cate_name;
    private String abbreviation;

    public List<DataBean> getData() {
        return data;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    /**
     * A group carries its own abbreviation, separate from the category-level one.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String abbreviation;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * current_num is an int, so a missing value reads as 0 rather than null.
         */
        public static class ListBean implements Serializable {

            private int current_num;
            private String name;

            public int getCurrent_num() {
                return current_num;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class ListBeanX implements Serializable {

        public static class ListBean implements Serializable {
        }
    }
}
