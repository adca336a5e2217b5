/*
 * Callback that is handed a crash's Throwable and a File to save it to.
 */
package com.lorlaro.healtht.common.crash;

import java.io.File;

public interface CrashListener {
    public void saveCrash(File file, Throwable t);
}
