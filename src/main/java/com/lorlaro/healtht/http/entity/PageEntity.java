/*
 * Generic paged response with the current page number, total count and two lists of the same
 * element type T. num, upload_num and rate are kept as strings rather than numbers, so callers
 * parse them before calculating.
 */
package com.lorlaro.healtht.http.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据：page 当前页，total 总条数，list/info 为本页条目，num、upload_num、rate 为进度统计
 */
public class PageEntity<T> implements Serializable {

    private int page;
    private int total;
    private List<T> list;
    /**
     * Has the same element type as list; which of the two is filled depends on the response.
     */
    private List<T> info;
    private String num;
    private String upload_num;
    private String rate;

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }

    public List<T> getInfo() {
        return info;
    }

    public String getNum() {
        return num;
    }

    public String getUpload_num() {
        return upload_num;
    }

    public String getRate() {
        return rate;
    }
}
