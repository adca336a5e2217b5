/*
 * Callback interface notified to perform or report a step count.
 */
package com.lorlaro.healtht.modules.stepcount;

public interface StepCountListener {
    public void countStep();
}
