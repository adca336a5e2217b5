/*
 * Because dismiss is an empty method, implementers need to override only select.
 */
package com.lorlaro.healtht.common.listener;

import com.lorlaro.healtht.common.dialog.entity.SelectEntity;

/**
 * 弹出选择列表的回调：选中一项时select，列表关闭时dismiss（默认不处理）
 */
public abstract class PopupListener {
    public abstract void select(SelectEntity selectEntity);

    public void dismiss() {
    }
}
