/*
 * Serializable tree of one named entry: method holds named MethodBean items, and grade_list holds
 * named GradeListBean groups, each listing ListBean items that carry a single int num.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;
import java.util.List;

public class YinzifenleiListBean implements Serializable {

    private String name;
    private List<MethodBean> method;
    private List<GradeListBean> grade_list;

    public String getName() {
        return name;
    }

    public List<MethodBean> getMethod() {
        return method;
    }

    public List<GradeListBean> getGrade_list() {
        return grade_list;
    }

    /**
     * The only class in this tree with setters, so a group's name and list can be replaced after
     * parsing.
     */
    public static class GradeListBean implements Serializable {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to the caller's list show up
         * here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private int num;

            public int getNum() {
                return num;
            }
        }
    }

    public static class MethodBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }
    }
}
