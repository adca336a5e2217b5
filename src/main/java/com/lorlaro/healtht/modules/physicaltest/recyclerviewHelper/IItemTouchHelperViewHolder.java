package com.lorlaro.healtht.modules.physicaltest.recyclerviewHelper;

/**
 * ViewHolder level touch event handler.
 */
public interface IItemTouchHelperViewHolder {

    /**
     * Will be invoked when a user starts dragging a view.
     */
    void onItemSelected();

    /**
     * Will be invoked when a user stops dragging a view.
     */
    void onItemClear();
}
