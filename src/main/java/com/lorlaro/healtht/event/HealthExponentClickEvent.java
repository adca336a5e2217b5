/*
 * Wraps one HealthExponentAnalyzeBean reference exactly as passed; the constructor accepts null,
 * so receivers should check before use.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.health.bean.HealthExponentAnalyzeBean;

public class HealthExponentClickEvent extends BaseEvent {
    public  HealthExponentAnalyzeBean analyzeBean;

    public HealthExponentClickEvent(HealthExponentAnalyzeBean analyzeBean) {
        this.analyzeBean = analyzeBean;
    }
}
