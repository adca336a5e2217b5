/*
 * Three public strings, condition, normal_name and boole_type, with no logic.
 */
package com.lorlaro.healtht.modules.health.bean;

public class NormalData {

    public String condition;

    public String normal_name;

    public String boole_type;
}
