package com.lorlaro.healtht.common.views.banner;

import android.view.View;

/**
 * Click listener that drops a second click coming within MIN_CLICK_DELAY_TIME ms of the last one
 * it passed on, so a double tap runs the action once.
 */
public abstract class OnDoubleClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
