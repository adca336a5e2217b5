/*
 * Serializable record whose accessors expose its fields under other names: project reads and
 * writes name, image reads and writes cover, and effect reads and writes influence.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class AssessmentBadResult implements Serializable {

    public String cover;
    public String create_time;
    public String influence;
    public String id;
    public String create_uid;
    public String is_del;
    public String name;
    public String state;

    public String getProject() {
        return name == null ? "" : name;
    }

    public void setProject(String project) {
        this.name = project;
    }

    /**
     * Unlike getProject and getEffect, this returns cover unchanged, so it can hand back null.
     */
    public String getImage() {
        return cover;
    }

    public void setImage(String image) {
        this.cover = image;
    }

    public String getEffect() {
        return influence == null ? "" : influence;
    }

    public void setEffect(String effect) {
        this.influence = effect;
    }
}
