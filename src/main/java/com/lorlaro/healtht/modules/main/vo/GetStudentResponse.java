/*
 * Response holding a list of StudentInfoBean, which is null until something assigns it.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.StudentInfoBean;

import java.util.List;

public class GetStudentResponse extends CallbackBaseResponse {
    public List<StudentInfoBean> data;
}
