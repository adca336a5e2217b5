/*
 * Carries a show flag with optional height and chayi values.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 显示或者隐藏TabHost
 */

public class ShowOrHideTabHost extends BaseEvent {
    public boolean show = true;
    //TabHost的高度
    public int height = 0;
    public int chayi = 0;//viewpaper的位置与tabhost的高度差
    /**
     * Here height and chayi stay at 0; every constructor overwrites show's true initializer.
     */
    public ShowOrHideTabHost(boolean show) {
        this.show = show;
    }
    public ShowOrHideTabHost(boolean show, int height) {
        this.show = show;
        this.height = height;
    }

    public ShowOrHideTabHost(boolean show, int height, int chayi) {
        this.show = show;
        this.height = height;
        this.chayi = chayi;
    }
}
