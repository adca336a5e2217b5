/*
 * Callbacks receiving an auto-completion event and a new bottom visibility value.
 */
package com.lorlaro.healtht.common.views.jzvd;

public interface  JZBottomVisibilityInterface {
    void onAutoCompletion();
    void bottonVisibility(int visibility);
}
