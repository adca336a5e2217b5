/*
 * Serializable holder pairing one student's details with the list of questionnaire questions that
 * go with them.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.modules.physicaltest.vo.HeartFileDetailResponse;

import java.io.Serializable;
import java.util.List;

public class StudentWenjuanHomeDetailBean implements Serializable{

    /**
     * The type is fully qualified because this package has its own StudentInfoBean with different
     * fields.
     */
    public com.lorlaro.healtht.modules.health.bean.StudentInfoBean student_info;
    public List<HeartFileDetailResponse.DataBean.WenjuanChildBean.QuestionListBean> question_list;


}
