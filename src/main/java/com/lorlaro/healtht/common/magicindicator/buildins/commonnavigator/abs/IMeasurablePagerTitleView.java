package com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that knows where its content (e.g. its text) lies inside it, relative to its parent.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
