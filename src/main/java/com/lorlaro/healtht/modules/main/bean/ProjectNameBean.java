/*
 * Read-only project entry with an id, name, questionnaire id, record id and a list of children,
 * each child a title and name pair. GetHealthRoomAchieveBean tasks use it as the element type of
 * their project_name lists.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectNameBean implements Serializable {

    private List<ChildBean> child;
    private String id;
    private String name;
    private String wenjuan_id;
    private String record_id;

    public List<ChildBean> getChild() {
        return child;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWenjuan_id() {
        return wenjuan_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public static class ChildBean implements Serializable {

        private String title;
        private String name;

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }
    }
}
