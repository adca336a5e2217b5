/*
 * Callback interface receiving a changed step value as an integer.
 */
package com.lorlaro.healtht.modules.stepcount;

public interface StepValuePassListener {
    public void stepChanged(int step);
}
