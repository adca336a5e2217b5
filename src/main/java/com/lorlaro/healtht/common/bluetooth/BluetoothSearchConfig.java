/*
 * Builds the FastBle scan rule with auto-connect off and a 10000 ms scan timeout. It reports only
 * devices that advertise the single `PRINTER_UUID` service.
 */
package com.lorlaro.healtht.common.bluetooth;

import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.UUID;

public class BluetoothSearchConfig {
    private final UUID PRINTER_UUID = UUID.fromString("000018f0-0000-1000-8000-00805f9b34fb");

    public BleScanRuleConfig getConfig() {
        UUID[] serviceUuids = new UUID[]{PRINTER_UUID};
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(10000)              // 扫描超时时间
                .setServiceUuids(serviceUuids)      // 只扫描指定的服务的设备
                .build();

        return scanRuleConfig;
    }
}
