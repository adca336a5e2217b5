package com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Places a badge on one axis: the anchor plus an offset in pixels.
 */
public class BadgeRule {
    private BadgeAnchor mAnchor;
    private int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public int getOffset() {
        return mOffset;
    }
}
