/*
 * Response whose data field holds the course list as GoodCourseBean items.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.GoodCourseBean;

import java.util.List;

public class GetCourseResponse extends CallbackBaseResponse{
    public List<GoodCourseBean> data;
}
