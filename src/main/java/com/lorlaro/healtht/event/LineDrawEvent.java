/*
 * Carries an index, an int type and a map of Integer keys to Integer lists; the map is stored by
 * reference, not copied.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

import java.util.List;
import java.util.Map;

/**
 * 连线事件，通知每个右边的item选择对应线的坐标
 */
public class LineDrawEvent extends BaseEvent {
    public LineDrawEvent(int index, int type, Map<Integer, List<Integer>> linesMap) {
        this.index = index;
        this.type = type;
        this.linesMap = linesMap;
    }

    public int index;
    public int type;
    public Map<Integer, List<Integer>> linesMap;

}
