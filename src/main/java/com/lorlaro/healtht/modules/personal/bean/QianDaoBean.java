/*
 * Holds an isQianDao flag and a num string; the no-argument constructor leaves them false and
 * null.
 */
package com.lorlaro.healtht.modules.personal.bean;

public class QianDaoBean {

    public boolean isQianDao;
    public String num;

    public QianDaoBean() {
    }

    public QianDaoBean(boolean isQianDao, String num) {
        this.isQianDao = isQianDao;
        this.num = num;
    }
}
