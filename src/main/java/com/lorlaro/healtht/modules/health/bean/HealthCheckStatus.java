/*
 * Defines three int constants, 0, 1 and 2, for a health check's stage.
 */
package com.lorlaro.healtht.modules.health.bean;

public class HealthCheckStatus {
    /*健康检测未开始*/
    static public final int HEALTH_CHECK_UNSTART = 0;
    /*健康检测进行中*/
    static public final int HEALTH_CHECK_GOING = 1;
    /*健康检测已结束*/
    static public final int HEALTH_CHECK_END = 2;
}
