/*
 * Event carrying one VisionListBean from the class health exponent response plus two int counts,
 * totle_num and jinshi_num, all set by the constructor.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.health.response.GetClassHealthExponentAnalyzeResponse;

public class UpdateChartEvent extends BaseEvent {

    public GetClassHealthExponentAnalyzeResponse.DataBean.VisionListBean visionListBean;
    public int totle_num,jinshi_num;

    public UpdateChartEvent(GetClassHealthExponentAnalyzeResponse.DataBean.VisionListBean visionListBean, int totle_num, int jinshi_num) {
        this.visionListBean = visionListBean;
        this.totle_num = totle_num;
        this.jinshi_num = jinshi_num;
    }
}
