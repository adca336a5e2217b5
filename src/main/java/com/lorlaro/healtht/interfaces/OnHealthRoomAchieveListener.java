package com.lorlaro.healtht.interfaces;

/**
 * 已完成的健康服务间任务各按钮的点击回调
 */
public interface OnHealthRoomAchieveListener {
    //查看
    void setOnSeeClickListener(Object... objects);

    //查看某一项
    void setOnSeeItemClickListener(Object... objects);

    //详情
    void setOnDetailClickListener(Object... objects);

    //查看报告
    void setOnSeeReportClickListener(Object... objects);
}
