/*
 * Callbacks for a drag gesture: the distance while dragging, the distance at release, and a fling
 * that closes.
 */
package com.lorlaro.healtht.modules.main.vo;

public interface DragPopListener {

    void dragPop(float distance);

    void dragStopPop(float distance);

    void dragFlingClose();
}
