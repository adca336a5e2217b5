package com.lorlaro.healtht.common.permission.inface;

/**
 * 权限申请结果：全部授予时回调granted，否则denied
 */
public interface PermissionInface {
    void granted();

    void denied();
}
