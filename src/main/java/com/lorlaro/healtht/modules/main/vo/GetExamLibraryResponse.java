/*
 * The ExamLibraryBean list sits one level down, under data.list, rather than directly in data.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.ExamLibraryBean;

import java.util.List;

public class GetExamLibraryResponse extends CallbackBaseResponse{
    public ExamLibrary data;

    public class ExamLibrary{
        public List<ExamLibraryBean> list;
    }
}
