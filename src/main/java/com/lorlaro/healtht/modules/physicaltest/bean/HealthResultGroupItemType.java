/*
 * Seven int codes, 1 to 7, naming the group kinds of a result list; every value is distinct, so
 * each kind can be told apart in a switch.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

/**
 * 健康档案0/体质报告4.孩子检查结果数据组标题
 * 异常仅均展示分析脑图
 */
public class HealthResultGroupItemType {
    public static final int HEALTH_INFO = 1;
    public static final int HEALTH_ADVISE = 2;
    public static final int HEALTH_PLAN = 3;
    public static final int HEALTH_UNORMAL = 4;
    public static final int HEALTH_RESULT = 5;
    public static final int HEALTH_FEEDBACK = 6;
    public static final int HEALTH_NO_UNORMAL = 7;


}
