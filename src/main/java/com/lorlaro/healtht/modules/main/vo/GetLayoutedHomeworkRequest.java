/*
 * Query for assigned homework, with date and keyword starting empty and page at 1. By its comment,
 * type 1 arranges new homework and type 2 redoes homework.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetLayoutedHomeworkRequest extends BaseRequest {

    /**
     * date :
     * year :
     */

    public int stage;
    public String date = "";
    public int year;
    public String keyword = "";
    public int homeworks_id;
    public int page = 1;
    public int type;//1安排新作业；2重做作业
}
