/*
 * Holds a project's id, name and status as public strings.
 */
package com.lorlaro.healtht.modules.health.bean;

public class HealthManProjectBean {

    public String project_id;
    public String project_name;
    public String project_status;

    public HealthManProjectBean() {
    }


}
