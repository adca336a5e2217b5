/*
 * Abstract callback with two outcomes: onSuccess, or onFailure carrying a message string.
 */
package com.lorlaro.healtht.common.bluetooth.listener;

/**
 * 发送蓝牙消息回调
 */
public abstract class SendBleMsgListener {

    public abstract void onSuccess();

    public abstract void onFailure(String message);
}
