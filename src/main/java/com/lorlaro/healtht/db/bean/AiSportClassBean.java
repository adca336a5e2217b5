/*
 * Serializable holder for a list of named groups. Each group has an id, two lists of
 * ProjectInfoBean in check_info and uncheck_info, and two counts. Every nested type is
 * Serializable too, which Java serialization needs for the whole object graph.
 */
package com.lorlaro.healtht.db.bean;

import java.io.Serializable;
import java.util.List;

public class AiSportClassBean implements Serializable {

    /**
     * The wildcard lets callers read elements as ListBean but not add any through the returned
     * list.
     */
    private List<? extends ListBean> list;

    public List<? extends ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String name;
        private List<ProjectInfoBean> uncheck_info;
        private List<ProjectInfoBean> check_info;
        private int check_num;
        private int uncheck_num;
        private String id;

        public String getName() {
            return name;
        }

        public List<ProjectInfoBean> getUncheck_info() {
            return uncheck_info;
        }

        public List<ProjectInfoBean> getCheck_info() {
            return check_info;
        }

        public int getCheck_num() {
            return check_num;
        }

        public int getUncheck_num() {
            return uncheck_num;
        }

        public String getId() {
            return id;
        }
    }
}
