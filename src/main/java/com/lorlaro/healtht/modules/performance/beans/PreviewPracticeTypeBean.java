/*
 * One titled group of preview cells, with a type code and the practices it holds.
 */
package com.lorlaro.healtht.modules.performance.beans;

import com.lorlaro.healtht.modules.practice.beans.PracticeBean;

import java.util.ArrayList;

public class PreviewPracticeTypeBean {
    public String title;//标题
    public int type;//标题类型
    public ArrayList<PracticeBean> practiceBeans;//类型包含的练习
}
