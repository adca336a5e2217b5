package com.lorlaro.healtht.common.views.widget;

/**
 * Told each time the wheel's current item changes, while scrolling as well as on setCurrentItem.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
