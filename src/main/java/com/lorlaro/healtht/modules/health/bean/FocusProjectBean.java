/*
 * Read-only serializable record of a name with a count and a rate, all strings, so callers must
 * parse num and rate before any arithmetic.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class FocusProjectBean implements Serializable {

    private String name;
    private String num;
    private String rate;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getRate() {
        return rate;
    }
}
