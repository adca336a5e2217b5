/*
 * Read-only tree of named groups, each holding a list of strings. The outer list and each inner
 * list are returned as stored and are null until set.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;
import java.util.List;

public class AreaItemBean implements Serializable {

    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean implements Serializable {

        private String name;
        private List<String> list;

        public String getName() {
            return name;
        }

        public List<String> getList() {
            return list;
        }
    }
}
