/*
 * Holds a three-level nested tree with no data at the outer class: ListBeanXX groups hold
 * ListBeanX groups, which hold ListBean leaves with a name, an int num and an int status. Each
 * level exposes getters only.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;
import java.util.List;

public class XinliSchoolEndDataBean implements Serializable {

    public static class ListBeanXX implements Serializable {

        private String name;
        private List<ListBeanX> list;

        public String getName() {
            return name;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this object.
         */
        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX implements Serializable {

            private String name;
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * num and status are ints, so missing values read as 0, and a status of 0 cannot be
             * told apart from an absent one.
             */
            public static class ListBean implements Serializable {

                private String name;
                private int num;
                private int status;

                public String getName() {
                    return name;
                }

                public int getNum() {
                    return num;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
