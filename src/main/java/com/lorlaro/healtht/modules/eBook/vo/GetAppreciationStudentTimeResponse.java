/*
 * Response whose data object wraps the page of student time beans in an inner list field.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationStudentTimeBean;

import java.util.List;

public class GetAppreciationStudentTimeResponse extends CallbackBaseResponse {


    public AppreciationTime data;

    public class AppreciationTime{
        public List<AppreciationStudentTimeBean> list;
    }
}
