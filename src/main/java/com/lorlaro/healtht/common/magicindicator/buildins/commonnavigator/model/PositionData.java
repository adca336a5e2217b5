package com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.model;

/**
 * Bounds of one tab title and of its content, in the title container's coordinates.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int horizontalCenter() {
        return mLeft + (mRight - mLeft) / 2;
    }
}
