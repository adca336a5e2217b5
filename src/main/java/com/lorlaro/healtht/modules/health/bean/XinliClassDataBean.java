/*
 * The outer class holds no data. ListBeanX is a named group of ListBean entries, each a name with
 * an int num, and every field is private with a getter only, so values arrive only by
 * deserialization or reflection.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;
import java.util.List;

public class XinliClassDataBean implements Serializable {

    public static class ListBeanX implements Serializable {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private int num;
            private String name;

            public int getNum() {
                return num;
            }

            public String getName() {
                return name;
            }
        }
    }
}
