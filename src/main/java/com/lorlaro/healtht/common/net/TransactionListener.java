/*
 * Base callback for request results, optionally bound to a view. The success hooks hide the view's
 * progress indicator. The failure hooks turn the exception's error code into a message shown on
 * the view. The tagged variants behave like the plain ones here; subclasses override whichever
 * they need.
 */
package com.lorlaro.healtht.common.net;

import android.text.TextUtils;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.common.exception.NetWorkException;

/**
 * 网络请求回调
 * 用户于业务针对返回做处理
 */
public abstract class TransactionListener<T> {
    public
    IBaseView view;

    public TransactionListener(IBaseView view) {
        this.view = view;
    }

    /**
     * Without a view, failures only update e.msg and nothing is shown.
     */
    public TransactionListener(){

    }

    public  void onSuccess(String response) {
        if (view != null){
            view.hideProgress();
        }
    }

    public void onSuccess(String response, Object tag) {
        if (view != null){
            view.hideProgress();
        }
    }

    public  void onFailure(NetWorkException e) {
        netFailure(e);
    }

    public void onFailure(NetWorkException e, Object tag) {
        netFailure(e);
    }

    /**
     * Known codes map to fixed messages, which are also stored in e.msg. An unknown code leaves
     * e.msg empty and shows the exception's localized message instead.
     */
    private void netFailure(NetWorkException e) {
        String msg ="";
        switch (e.errorCode) {
            case ResponseCode.ERROR_NETWORK:
                msg = "网络异常";
                break;
            case ResponseCode.ERROR_NETWORK_NOT_AVAILABLE:
                msg = "网络异常";
                break;
            case ResponseCode.ERROR_PARSE:
                msg = "数据解析异常";
                break;
            case ResponseCode.ERROR_CONNECT_TIMEOUT:
                msg = "网络连接超时";
                break;
        }
        e.msg = msg;
        if (TextUtils.isEmpty(msg)){
            msg = e.getLocalizedMessage();
        }
        if (view != null) {
            view.hideProgressFailure(msg);
        }
    }
}
