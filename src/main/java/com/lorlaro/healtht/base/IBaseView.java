/*
 * View contract that presenters and BaseModel call for progress dialogs, closing, toasts and
 * posting events. BaseModel calls showProgress(String) before each get or post.
 */
package com.lorlaro.healtht.base;

/**
 * @des mvp中 基类v
 */

public interface IBaseView {
    void showProgress();

    void showProgress(String data);

    void showProgress(boolean cancelable);

    void showProgress(boolean cancelable, String msg);

    void hideProgress();

    void hideProgressSuccess(String data);

    void hideProgressFailure(String data);

    void close();

    void cancelToast();

    void showToast(String data);

    void showToast(int resId);

    void showRightToast(String data);

    void showErrorToast(String data);

    <T extends BaseEvent> void sendEvent(T mEvent);


}
