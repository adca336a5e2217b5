/*
 * Receives the entity tapped in a DialogUtils bottom selection list.
 */
package com.lorlaro.healtht.common.dialog.listener;

import com.lorlaro.healtht.common.dialog.entity.SelectEntity;

public interface DialogSelectListener {
    void select(SelectEntity selectEntity);
}
