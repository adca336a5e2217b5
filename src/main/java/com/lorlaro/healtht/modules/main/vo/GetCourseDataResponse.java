/*
 * Response whose data field holds course content as a list of CourseContentBean items.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.CourseContentBean;

import java.util.List;

public class GetCourseDataResponse extends CallbackBaseResponse {
    public List<CourseContentBean> data;
}
