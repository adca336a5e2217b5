/*
 * Service that implements IBaseView so models and presenters can be driven from a service. Each UI
 * method does nothing, so progress and toast calls are silently ignored; only sendEvent works, by
 * posting to the shared bus.
 */
package com.lorlaro.healtht.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorlaro.healtht.event.BusProvider;

/**
 * @des service基类
 */

public class BaseService extends Service implements IBaseView {
    protected final String TAG = this.getClass().getSimpleName();
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showProgress(String data) {

    }

    @Override
    public void showProgress(boolean cancelable) {

    }

    @Override
    public void showProgress(boolean cancelable, String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideProgressSuccess(String data) {

    }

    @Override
    public void hideProgressFailure(String data) {

    }

    @Override
    public void close() {

    }

    @Override
    public void cancelToast() {

    }

    @Override
    public void showToast(String data) {

    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showRightToast(String data) {

    }

    @Override
    public void showErrorToast(String data) {

    }

    @Override
    public <T extends BaseEvent> void sendEvent(T mEvent) {
        // Posts to the same bus instance from BusProvider, so subscribers elsewhere in the app
        // receive it.
        BusProvider.getBusInstance().post(mEvent);
    }
}
