/*
 * Describes one category block of a health or physical result list: title, icon, counts, display
 * flags and two lists of child items. The string getters turn null into an empty string, so
 * callers can use them without null checks. The unusual-count getter turns an empty value into
 * "0", and the icon getter falls back to a fixed mipmap resource when none was set. Public fields
 * such as the expand flags and both child lists can be read and written directly or through their
 * accessors, and both paths reach the same value.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;

public class HealthResultCateBean {

    /**
     * list : [{"child_cate_info":"【指标介绍】视力是反映孩子视觉功能的重要指标。良好的视力，对全面提高孩子的学习质量和优化性格具有重要的意义。","child_cate_tips":"【指南建议】视力检查可帮助我们较好地发现和矫正眼部疾病，保护孩子的视觉，预防用眼带来的身体和心理健康问题。定期的视力筛查对于预防疾病、及时诊断和早期矫正儿童视力异常起到重要的作用。\n【专家建议】平时要注意良好的读写和用眼习惯，并加强日常的视力检查 。当发现孩子有视疲劳、眯眼等症状时，应及时就诊，尤其是儿童早期，要谨防弱视的发生。","child_cate_name":"视力","child_cate_result":"【分析】孩子视力为0.1以下，属于偏科状态，处于异常状态。","child_cate_result_status":"2"}]
     * cate_name : 信息
     */

    public int height;
    public int group_type;//1:健康，2:体测
    public int round_type;//1:InitialCateAdapter1等信息,2:InitialCateAdapter2建议,3:InitialCateAdapter3运动计划,4:异常处理方案
    public int cate_num;//左侧圆圈的数字
    public boolean hide_line;//健康看不见线
    public boolean isExpand;//InitialCateAdapter1点击更多
    public boolean isExpand2;//InitialCateAdapter2点击更多


    private String name;//建议：该项展示的名称
    private String cate_name;//标题名称
    private int cate_res;//标题图片
    private String head_image;//头像，没有返回默认
    private String record_name;//是否按课程录入
    private String record_time;//体测的时间
    private String unormal_num;//左侧红色圆圈的数字
    /**
     * Both child lists start null, and no accessor creates them, so callers must check for null
     * before iterating.
     */
    public ArrayList<HealthResultCateChildBean> childCateBeans;//IndirectlyChildAdapter1等
    public ArrayList<HealthResultCateChildBean> childCateBeans2;//IndirectlyChildAdapter2等


    /**
     * Returns the stored list reference itself, so changes the caller makes to it also show in
     * this bean.
     */
    public ArrayList<HealthResultCateChildBean> getChildCateBeans2() {
        return childCateBeans2;
    }

    public void setChildCateBeans2(ArrayList<HealthResultCateChildBean> childCateBeans2) {
        this.childCateBeans2 = childCateBeans2;
    }

    public void setCate_res(int cate_res) {
        this.cate_res = cate_res;
    }

    /**
     * An unset cate_res is 0 because int fields default to 0, so 0 selects the fixed result icon;
     * an explicit setCate_res(0) also yields that icon.
     */
    public int getCate_res() {
        if(cate_res == 0)
            return R.mipmap.image_result_wenzhen;
        return cate_res;
    }

    public String getCate_name() {
        return cate_name==null?"":cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null becomes an empty string here, not an image; any fallback image has to be chosen by the
     * caller.
     */
    public String getHead_image() {
        return head_image==null?"":head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getRecord_name() {
        return record_name==null?"":record_name;
    }

    public void setRecord_name(String record_name) {
        this.record_name = record_name;
    }

    public String getRecord_time() {
        return record_time==null?"":record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    /**
     * When StringUtils.isEmpty reports the value empty, "0" is returned, so a missing count still
     * shows a number; a stored value such as "3" comes back unchanged.
     */
    public String getUnormal_num() {
        return StringUtils.isEmpty(unormal_num) ? "0" : unormal_num;
    }

    public void setUnormal_num(String unormal_num) {
        this.unormal_num = unormal_num;
    }

    public ArrayList<HealthResultCateChildBean> getChildCateBeans() {
        return childCateBeans;
    }

    public void setChildCateBeans(ArrayList<HealthResultCateChildBean> childCateBeans) {
        this.childCateBeans = childCateBeans;
    }

    /**
     * Reads the public isExpand flag; isExpand2 has no accessor and is reached only through the
     * field.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
