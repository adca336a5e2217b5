/*
 * Carries a cate_name and, optionally, its cate_id.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class ShowHealthReportDialogEvent extends BaseEvent {
    public String cate_name;
    public int cate_id;

    public ShowHealthReportDialogEvent(String cate_name, int cate_id) {
        this.cate_name = cate_name;
        this.cate_id = cate_id;
    }

    /**
     * Leaves cate_id at 0, which cannot be told apart from a real id of 0.
     */
    public ShowHealthReportDialogEvent(String cate_name) {
        this.cate_name = cate_name;
    }
}
