/*
 * Event object bundling an operation type, a class position and a support state, all three set
 * together by its only constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class SupportEvent extends BaseEvent {

    public int type;//操作类型 1-赞扬 2-提出建议
    public int position;//在第几个班级
    public int isSupport;//1:置为取消 ，2：置为赞扬 ，3：置为建议，0关闭所有

    public SupportEvent(int type,int position, int isSupport) {
        this.type = type;
        this.position = position;
        this.isSupport = isSupport;
    }


}
