/*
 * Pairs a type string with a loaded flag; the one-argument constructor leaves type null.
 */
package com.lorlaro.healtht.modules.health.bean;

public class HealthLoadType {
    public String type;
    public boolean loaded;

    public HealthLoadType() {

    }

    public HealthLoadType(boolean loaded) {
        this.loaded = loaded;
    }
}
