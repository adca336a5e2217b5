/*
 * Declares a class with only a no-argument constructor and no state.
 */
package com.lorlaro.healtht.modules.health.bean;

public class HealthListBean {

    public HealthListBean() {
    }


}
