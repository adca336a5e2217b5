package com.lorlaro.healtht.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 空间消息（推送收到后存本地）：uid 为当前登录用户，isRead 标记已读，isActivity 为活动消息
 */
@Entity
public class ZoneMsgEntity {

    @Id(autoincrement = true)
    private Long id;
    private String uid;
    private String type;
    private String teacher_name;
    private String content;
    private String evaluation_id;
    private String time;
    private boolean isRead;
    private boolean isActivity;

    @Generated(hash = 1809264086)
    public ZoneMsgEntity(Long id, String uid, String type, String teacher_name, String content, String evaluation_id, String time, boolean isRead, boolean isActivity) {
        this.id = id;
        this.uid = uid;
        this.type = type;
        this.teacher_name = teacher_name;
        this.content = content;
        this.evaluation_id = evaluation_id;
        this.time = time;
        this.isRead = isRead;
        this.isActivity = isActivity;
    }

    @Generated(hash = 677279251)
    public ZoneMsgEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTeacher_name() {
        return this.teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEvaluation_id() {
        return this.evaluation_id;
    }

    public void setEvaluation_id(String evaluation_id) {
        this.evaluation_id = evaluation_id;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean getIsActivity() {
        return this.isActivity;
    }

    public void setIsActivity(boolean isActivity) {
        this.isActivity = isActivity;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }
}
