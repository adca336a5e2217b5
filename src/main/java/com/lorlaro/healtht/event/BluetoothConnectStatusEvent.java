/*
 * Carries a single isConnect flag set by the constructor; there is no no-argument constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class BluetoothConnectStatusEvent extends BaseEvent{
    public boolean isConnect;

    public BluetoothConnectStatusEvent(boolean isConnect) {
        this.isConnect = isConnect;
    }
}
