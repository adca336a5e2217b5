package com.lorlaro.healtht.modules.main.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups per-grade data: a key, a name and a list of DataBean rows, each with a name and three int
 * counts. All fields are private and reached through getters and setters.
 */
public class GradeBean {
    private int key;
    private String name;
    private List<DataBean> dataBeanList;

    /**
     * Creates the list on first read, so callers always get a non-null list they can add to; after
     * setDataBeanList(null), the next call installs a new empty ArrayList and returns it.
     */
    public List<DataBean> getDataBeanList() {
        if (null == dataBeanList) {
            dataBeanList = new ArrayList<>();
        }
        return dataBeanList;
    }

    public void setDataBeanList(List<DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static nested, so a row can be created with new GradeBean.DataBean() without any GradeBean;
     * its three counts stay 0 until set.
     */
    public static class DataBean {
        private String name;
        private int zhengchang_num;
        private int yichang_num;
        private int num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getZhengchang_num() {
            return zhengchang_num;
        }

        public void setZhengchang_num(int zhengchang_num) {
            this.zhengchang_num = zhengchang_num;
        }

        public int getYichang_num() {
            return yichang_num;
        }

        public void setYichang_num(int yichang_num) {
            this.yichang_num = yichang_num;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
