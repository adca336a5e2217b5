/*
 * Listener told either the loaded Config on success or an error message.
 */
package com.lorlaro.healtht.interfaces;

import com.lorlaro.healtht.common.Config;

public interface InitListen {
    void initSuccess(Config config);
    void initFailed(String error);
}
