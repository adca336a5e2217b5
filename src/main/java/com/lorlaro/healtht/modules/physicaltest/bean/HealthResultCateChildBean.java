/*
 * Carries the data for one child row under a result category: name, introduction, tips, result
 * text and status, plus flags and type codes that callers read. Most string getters return an
 * empty string for null, but getChild_cate_result_status returns "1" for null. getAnalysis_result,
 * getAnalysis_val, getContent, getChild_cate_match and getProjectJson return the raw value, which
 * may be null. Public fields such as item_type, viewType and the show_ flags are set and read
 * directly, while private fields go through their accessor pairs.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import com.lorlaro.healtht.modules.physicaltest.vo.GetHealthResultNewResponse;

import java.util.List;

public class HealthResultCateChildBean {

    /**
     * child_cate_info : 【指标介绍】视力。对全面提高学习质量具有重要意义。
     * child_cate_tips : 【指南建议】视力检查可帮助我们阻止视力下降。建议:养成良好的读写姿势，保方合理营养，戒烟，减少各种有机溶剂、重金属例、重金属例如铅、汞的接触，预防用眼疾病。\n【专家建议】养成良好的读写姿势，保方合理营养，减少各种有机溶剂、重金属例、重金属例例例如铅、汞的接触，防止营养不良和有害物质接触。
     * child_cate_name : 视力
     * child_cate_result : 【体测结果】您孩子视力0.1，按年龄界限值为: 正常，故定为异常。
     * child_cate_result_status : 2
     */

    private String child_cate_info;//InitialCateAdapter1等
    private String child_cate_tips;//InitialCateAdapter2等
    private String child_cate_name;//InitialCateAdapter1等
    private String child_cate_result;//InitialCateAdapter1等
    private String child_cate_result_status;//InitialCateAdapter1等
    public boolean showShallow;//InitialCateAdapter1等
    public int item_type;//InitialCateAdapter1等
    /**
     * projectJson and projectType are public and also wrapped by their own getters and setters, so
     * both paths touch the same value; projectType defaults to 0.
     */
    public String projectJson;//智能诊断后，所以的学生智能诊断的内容
    public int projectType;
    public boolean show_form;//是否有诊断图形
    /**
     * Stays 0 until setUse_xy_new_normal is called.
     */
    private int use_xy_new_normal;
    public boolean show_xuxian;//InitialCateAdapter2等，第二行中间的虚线

    //老师端
    public int round_type;//老师端是0，家长端是1
    public boolean show_line;
    public int viewType;//目前看出是健康或者体测使用的0-结果，1-建议内容
    private String child_cate_normal_val;//正常范围
    public boolean show_xdt;//是否显示直达图标
    private String content;//折叠内容内容
    private String xdt_img_url;//直达lottie
    private String xdt_result_info;//直达链接

    //健康诊断
    private List<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean> list;
    private String analysis_val;
    private String analysis_result;
    public boolean show_match_text;//是否显示基本信息,
    private String child_cate_match;//基本信息,
    public boolean show_tip_text;//是否显示提示,
    public boolean show_tip_image;

    public HealthResultCateChildBean() {
    }

    /**
     * Unlike most getters in this class, this one returns null when the value was never set, so
     * callers must check before using it.
     */
    public String getAnalysis_result() {
        return analysis_result;
    }

    public void setAnalysis_result(String analysis_result) {
        this.analysis_result = analysis_result;
    }

    /**
     * Returns null when unset, with no empty-string fallback.
     */
    public String getAnalysis_val() {
        return analysis_val;
    }

    public void setAnalysis_val(String analysis_val) {
        this.analysis_val = analysis_val;
    }

    /**
     * May return null; there is no fallback to an empty string here.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null becomes an empty string, so an unset value reads as "" rather than null.
     */
    public String getXdt_result_info() {
        return xdt_result_info == null ?"":xdt_result_info;
    }

    public void setXdt_result_info(String xdt_result_info) {
        this.xdt_result_info = xdt_result_info;
    }

    public String getXdt_img_url() {
        return xdt_img_url == null?"":xdt_img_url;
    }

    public void setXdt_img_url(String xdt_img_url) {
        this.xdt_img_url = xdt_img_url;
    }

    /**
     * Reads the public show_match_text field, so calling this accessor and reading the field
     * directly give the same result.
     */
    public boolean isShow_match_text() {
        return show_match_text;
    }

    public void setShow_match_text(boolean show_match_text) {
        this.show_match_text = show_match_text;
    }

    /**
     * Returns the raw value, which may be null.
     */
    public String getChild_cate_match() {
        return child_cate_match;
    }

    public void setChild_cate_match(String child_cate_match) {
        this.child_cate_match = child_cate_match;
    }

    public List<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean> getList() {
        return list;
    }

    public void setList(List<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean> list) {
        this.list = list;
    }

    public String getChild_cate_normal_val() {
        return child_cate_normal_val == null ? "" : child_cate_normal_val;
    }

    public void setChild_cate_normal_val(String child_cate_normal_val) {
        this.child_cate_normal_val = child_cate_normal_val;
    }

    public String getChild_cate_info() {
        return child_cate_info == null ? "" : child_cate_info;
    }

    public void setChild_cate_info(String child_cate_info) {
        this.child_cate_info = child_cate_info;
    }

    public String getChild_cate_tips() {
        return child_cate_tips == null ? "" : child_cate_tips;
    }

    public void setChild_cate_tips(String child_cate_tips) {
        this.child_cate_tips = child_cate_tips;
    }

    public String getChild_cate_result() {
        return child_cate_result == null ? "" : child_cate_result;
    }

    public void setChild_cate_result(String child_cate_result) {
        this.child_cate_result = child_cate_result;
    }

    /**
     * Null maps to "1" rather than an empty string, so callers comparing status codes always get a
     * code; a set value such as "2" is returned unchanged.
     */
    public String getChild_cate_result_status() {
        return child_cate_result_status == null ? "1" : child_cate_result_status;
    }

    public void setChild_cate_result_status(String child_cate_result_status) {
        this.child_cate_result_status = child_cate_result_status;
    }

    public String getChild_cate_name() {
        return child_cate_name == null ? "" : child_cate_name;
    }

    public void setChild_cate_name(String child_cate_name) {
        this.child_cate_name = child_cate_name;
    }

    public int getProjectType() {
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public String getProjectJson() {
        return projectJson;
    }

    public void setProjectJson(String projectJson) {
        this.projectJson = projectJson;
    }

    public int getUse_xy_new_normal() {
        return use_xy_new_normal;
    }

    public void setUse_xy_new_normal(int use_xy_new_normal) {
        this.use_xy_new_normal = use_xy_new_normal;
    }
}
