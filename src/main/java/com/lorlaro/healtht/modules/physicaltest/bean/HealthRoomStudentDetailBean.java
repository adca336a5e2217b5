/*
 * Describes one project row in a student's health detail: title, initial result, attribute name,
 * analysis text, type codes, and optional content and image data. The getters for project_name,
 * init_result, attr_name and analysis_desc turn null into an empty string, while getContent and
 * getImage return the raw value. imageList is created empty when the object is built, so it is
 * null only if null is later assigned to the public field.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import com.lorlaro.healtht.modules.physicaltest.vo.GetHealthResultNewResponse;

import java.util.ArrayList;
import java.util.List;

public class HealthRoomStudentDetailBean {
    /**
     * project_name : 骨骼发育
     * init_result : 偏硬
     * attr_name : 【骨骼发育】
     * analysis_desc : 硬即骨密度检测/卧龙椎体 0.86 ，异常:需检查
     */
    public String project_name;//标题
    public String init_result;//初始化结果
    public String attr_name;//属性名称
    public String analysis_desc;//智能化分析
    public int type;//1:文字项1，2:TestBollProgress或异常状态，3带属性状态，4填充样式
    /**
     * bg_type and tag_type default to 0 until set, and no code in this class limits their range.
     */
    public int bg_type;
    public int tag_type;
    public String content;//RecyclerView-item2的灰色框的内容
    public String image;//1:文字项1，2的图片

    public List<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean> imageList = new ArrayList<>();
    public String getProject_name() {
        return project_name==null?"":project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getInit_result() {
        return init_result==null?"":init_result;
    }

    public void setInit_result(String init_result) {
        this.init_result = init_result;
    }

    public String getAnalysis_desc() {
        return analysis_desc==null?"":analysis_desc;
    }

    public String getAttr_name() {
        return attr_name==null?"":attr_name;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public void setAnalysis_desc(String analysis_desc) {
        this.analysis_desc = analysis_desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBg_type() {
        return bg_type;
    }

    public void setBg_type(int bg_type) {
        this.bg_type = bg_type;
    }

    public int getTag_type() {
        return tag_type;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }

    /**
     * May return null, unlike the string getters above.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * May return null; there is no empty-string fallback.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
