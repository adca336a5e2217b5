/*
 * Wraps a list of DataBean counts, each a name with num, yichang_num and zhengchang_num values.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.util.ArrayList;
import java.util.List;

public class HearFileBaseBean {

    private List<DataBean> dataBeanList;


    /**
     * A null list yields a new empty list that is not stored, so items added to it are lost unless
     * setDataBeanList is called; a stored list is returned as the same object, and changes to it
     * stick.
     */
    public List<DataBean> getDataBeanList() {
        if (dataBeanList == null) {
            return new ArrayList<>();
        } else {
            return dataBeanList;
        }
    }

    public void setDataBeanList(List<DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    /*"name": "近视",
                "num": 39,
                "yichang_num": 0,
                "zhengchang_num": 39*/
    public static class DataBean {
        /**
         * Plain fields with matching getters and setters; the counts stay 0 until set.
         */
        private String name;
        private int num;
        private int yichang_num;
        private int zhengchang_num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getYichang_num() {
            return yichang_num;
        }

        public void setYichang_num(int yichang_num) {
            this.yichang_num = yichang_num;
        }

        public int getZhengchang_num() {
            return zhengchang_num;
        }

        public void setZhengchang_num(int zhengchang_num) {
            this.zhengchang_num = zhengchang_num;
        }
    }

}
