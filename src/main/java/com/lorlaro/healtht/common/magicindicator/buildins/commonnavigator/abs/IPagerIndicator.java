package com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs;

import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark under (or over) the tab titles of CommonNavigator.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Where each title lies, in the same coordinates as the indicator.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
