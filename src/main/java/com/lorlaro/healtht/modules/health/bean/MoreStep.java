/*
 * Read-only serializable pairing of an upload_time string with an int step count that reads 0 when
 * unset.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class MoreStep implements Serializable {

    private String upload_time;
    private int steps;

    public String getUpload_time() {
        return upload_time;
    }

    public int getSteps() {
        return steps;
    }
}
