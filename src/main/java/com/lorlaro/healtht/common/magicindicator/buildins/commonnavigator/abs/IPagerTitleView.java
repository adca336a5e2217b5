package com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title of CommonNavigator, told how selected it is while the pages move.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * @param leavePercent 0 while this tab is fully shown, 1 once it is left
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * @param enterPercent 0 while another tab is shown, 1 once this one is entered
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
