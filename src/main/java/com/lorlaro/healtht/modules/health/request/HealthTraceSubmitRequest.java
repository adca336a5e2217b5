package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * Every field is a string. Text fields default to empty. The eye-check flags default to "0", which
 * the comments define as not normal, so any flag the caller never sets is reported as not normal.
 */
public class HealthTraceSubmitRequest extends BaseRequest {
    /**
     * 角色 0- 学生
     */
    public String do_type = "";
    /**
     * 录入时间
     */
    public String do_time = "";
    /**
     * 性别：0-女 1-男
     */
    public String sex = "";
    /**
     * 生日，如 1991-01-01
     */
    public String birth = "";
    /**
     * 身高
     */
    public String height = "";
    /**
     * 体重
     */
    public String weight = "";
    /**
     * 体温
     */
    public String tiwen = "";
    /**
     * These fields, through qita, default to an empty string, so none is null.
     */
    public String zhengchang = "";
    public String ganmao = "";
    public String fashao = "";
    public String kesou = "";
    public String fuxie = "";
    public String outu = "";
    public String shiyu = "";
    public String daohan = "";
    public String qita = "";
    /**
     * 身体数据 json 字符串
     */
    public String shenti_json = "";
    public String xuetang_type = "";
    /**
     * 血糖
     */
    public String xuetang = "";
    /**
     * 心率
     */
    public String xinlv = "";
    /**
     * 收缩压
     */
    public String shousuoya = "";
    /**
     * 舒张压
     */
    public String shuzhangya = "";
    /**
     * 左-裸眼 1-正常，0-不正常
     */
    public String luoyan_zuo = "0";
    /**
     * 右-裸眼 1-正常，0-不正常
     */
    public String luoyan_you = "0";
    /**
     * 左-戴镜 1-正常，0-不正常
     */
    public String daijing_zuo = "0";
    /**
     * 右-戴镜 1-正常，0-不正常
     */
    public String daijing_you = "0";
    /**
     * 左-色盲 1-正常，0-不正常
     */
    public String s_zuo = "0";
    /**
     * 右-色盲 1-正常，0-不正常
     */
    public String s_you = "0";
    /**
     * 左-色弱 1-正常，0-不正常
     */
    public String c_zuo = "0";
    /**
     * 右-色弱 1-正常，0-不正常
     */
    public String c_you = "0";
    /**
     * 左-球镜 1-正常，0-不正常
     */
    public String qiujing_zuo = "0";
    /**
     * 右-球镜 1-正常，0-不正常
     */
    public String qiujing_you = "0";
    /**
     * 左-柱镜 1-正常，0-不正常
     */
    public String zhujing_zuo = "0";
    /**
     * 右-柱镜 1-正常，0-不正常
     */
    public String zhujing_you = "0";
    /**
     * 左-轴向 1-正常，0-不正常
     */
    public String zhouxiang_zuo = "0";
    /**
     * 右-轴向 1-正常，0-不正常
     */
    public String zhouxiang_you = "0";
}
