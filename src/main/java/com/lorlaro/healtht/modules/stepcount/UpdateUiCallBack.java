/*
 * Callback interface handing a new step count to the UI layer.
 */
package com.lorlaro.healtht.modules.stepcount;

public interface UpdateUiCallBack {
    public void updateUi(int stepCount);
}
