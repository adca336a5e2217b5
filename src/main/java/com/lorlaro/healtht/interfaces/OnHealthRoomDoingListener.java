package com.lorlaro.healtht.interfaces;

/**
 * 进行中的健康服务间任务各按钮的点击回调
 */
public interface OnHealthRoomDoingListener {
    //查看
    void setOnSeeClickListener(Object... objects);

    //查看某一项
    void setOnSeeItemClickListener(Object... objects);

    //结束
    void setOnEndClickListener(Object... objects);

    //进度
    void setOnProgressClickListener(Object... objects);
}
