package com.lorlaro.healtht.common.permission.entity;

import java.io.Serializable;

/**
 * 一项运行时权限
 */
public class PermissonEntity implements Serializable {
    // 权限名，如 android.permission.CAMERA
    private String permission;

    public PermissonEntity(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
