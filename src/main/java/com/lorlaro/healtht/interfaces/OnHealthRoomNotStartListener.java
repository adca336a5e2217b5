package com.lorlaro.healtht.interfaces;

/**
 * 未开始的健康服务间任务各按钮的点击回调
 */
public interface OnHealthRoomNotStartListener {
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
}
