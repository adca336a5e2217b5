/*
 * Selectable label with public fields. The three-argument constructor sets enable to true. The
 * four-argument one runs it first and then overrides enable. The no-argument constructor leaves
 * enable false. ChildLabelBean is a separate nested record with its own tag name and selected
 * flag.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class LabelBean implements Serializable {

    public boolean isSelected;
    public String id;
    public String name;
    public boolean enable;

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getId() {
        return id;
    }

    public LabelBean() {
    }

    public LabelBean(String name, String id, boolean isSelected) {
        this.name = name;
        this.id = id;
        this.isSelected = isSelected;
        this.enable = true;
    }

    public LabelBean(String name, String id, boolean isSelected, boolean enable) {
        this(name, id, isSelected);
        this.enable = enable;
    }

    public static class ChildLabelBean implements Serializable {

        public String tag_name;
        public boolean isSelected;

        public String getTag_name() {
            return tag_name;
        }
    }
}
