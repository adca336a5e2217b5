/*
 * Plain holder for a result: res, name, num and status, plus condition, min_num and max_num
 * strings.
 */
package com.lorlaro.healtht.modules.personal.bean;

public class GetJKDBean {
    public int res;
    public String name;
    public String num;
    public int status;
    public String condition;
    public String min_num;
    public String max_num;

    public GetJKDBean() {
    }

    /**
     * Sets only four fields, so condition, min_num and max_num stay null.
     */
    public GetJKDBean(int res, String name, String num, int status) {
        this.res = res;
        this.name = name;
        this.num = num;
        this.status = status;
    }
}
