/*
 * Declares two result pairs for a view: fetching student archives, which carries a
 * StudentArchiversInfoResponse, and deleting them.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.StudentArchiversInfoResponse;

/**
 * Neither delete callback receives any data, so the view learns only whether the delete succeeded
 * or failed.
 */
public interface GetStudentArchivesView extends IBaseView {
    void getStudentArchivesCallBack(StudentArchiversInfoResponse response);

    /**
     * 异常回调
     */
    void getStudentArchivesCallBackError();
    /**
     * 成功回调
     */
    void delStudentArchivesSuccess();
    /**
     * 失败回调
     */
    void delStudentArchivesFiale();
}
