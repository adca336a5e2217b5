// Stand-in for FastBle's BleScanRuleConfig (com.clj.fastble.scan): which devices a scan reports and for how long.
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    private UUID[] serviceUuids;
    private boolean autoConnect;
    private long scanTimeOut = 10000;

    /** Only devices advertising one of these services; null for all. */
    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    /** Whether connections wait for the device to come in range. */
    public boolean isAutoConnect() {
        return autoConnect;
    }

    /** Scan length in ms. */
    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            config.serviceUuids = uuids;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            config.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
