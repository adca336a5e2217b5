package com.lorlaro.healtht.interfaces;

/**
 * 健康任务列表各按钮的点击回调，参数由适配器按按钮传入
 */
public interface OnHealthRoomTaskListener {
    //查看
    void setOnSeeClickListener(Object... objects);

    //查看某一项
    void setOnSeeItemClickListener(Object... objects);

    //编辑
    void setOnEditClickListener(Object... objects);

    //删除
    void setOnDeleteClickListener(Object... objects);

    //开始
    void setOnStartListener(Object... objects);

    //结束
    void setOnEndClickListener(Object... objects);

    //进度
    void setOnProgressClickListener(Object... objects);

    //详情
    void setOnDetailClickListener(Object... objects);

    //查看报告
    void setOnSeeReportClickListener(Object... objects);
}
