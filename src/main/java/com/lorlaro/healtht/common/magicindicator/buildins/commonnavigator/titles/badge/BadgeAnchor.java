package com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Where a badge is placed from, along one axis of its title.
 */
public enum BadgeAnchor {
    /** the right edge of the title's content (x axis) */
    CONTENT_RIGHT,
    /** the top edge of the title's content (y axis) */
    CONTENT_TOP
}
