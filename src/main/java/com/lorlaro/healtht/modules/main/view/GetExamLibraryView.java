/*
 * View contract for three exam-library operations: listing the library, loading one entry's info,
 * and deleting a paper. Each operation has its own success callback and its own argument-free
 * error callback. The info callback takes CreatHomeworkOrExamResponse, the same type the creation
 * views receive.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.CreatHomeworkOrExamResponse;
import com.lorlaro.healtht.modules.main.vo.DelExamPaperResponse;
import com.lorlaro.healtht.modules.main.vo.GetExamLibraryResponse;

public interface GetExamLibraryView extends IBaseView {

    void getExamLibrarySuccess(GetExamLibraryResponse response);

    void getExamLibraryError();

    void getExamLibraryInfoSuccess(CreatHomeworkOrExamResponse response);

    void getExamLibraryInfoError();

    void delExamPaperSuccess(DelExamPaperResponse response);

    void delExamPaperError();
}
