/*
 * Event object carrying a numeric count and seven boolean completion flags. Its constructors set
 * only the count, and optionally the sign flag, so the other flags stay false unless they are
 * assigned directly.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class UpdataJkdEvent extends BaseEvent {
    //新签到，手环数据，设置步数，设置头像，学情分析，查看体测记录，发布班级圈
    public int jkd_num = 0;
    public boolean is_sign;
    public boolean is_luru_sport_done;
    public boolean is_set_step_done;
    public boolean is_set_head;
    public boolean is_assessment_done;
    public boolean is_health_trace_done;
    public boolean is_publish_zone;

    public UpdataJkdEvent(int jkd_num){
        this.jkd_num = jkd_num;
    }
    /**
     * With no arguments, jkd_num keeps its initial 0 and every flag is false.
     */
    public UpdataJkdEvent() {
    }
    public UpdataJkdEvent(int jkd_num,boolean is_sign){
        this.jkd_num = jkd_num;
        this.is_sign = is_sign;
    }
}
