package com.lorlaro.healtht.modules.physicaltest.bean;

/**
 * 健康档案0/体质报告4孩子检查信息项目
 * 1.内容 2.标题 3.结论 4.标题(尝试诊断) 5.标题(系统初诊) 异常仅均展示分析脑图
 */
public class HealthResultChildItemType {
    /**
     * 1 健康档案：孩子的健康管理信息，且里面还有数据
     */
    public static final int HEALTH_CATE = 1;
    /**
     * Keep these codes distinct, because each value names one kind of child item.
     */
    public static final int HEALTH_UNORMAL = 2;//健康异常建议
    public static final int HEALTH_RESULT = 3;
    public static final int HEALTH_NO_RESULT = 4;
    public static final int HEALTH_SYSJC_RESULT = 5;

}
