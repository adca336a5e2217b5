/*
 * Routes three exam-library requests through the inherited BaseModel get call, each to its own
 * URLs constant: getExamLibrary, getExamLibraryInfo and delMineExamPaper. The deletion also goes
 * through get rather than post. The class declares no fields, so its methods share no state here
 * and need no call order among themselves.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.DelExamPaperRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamLibraryInfoRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamLibraryRequest;

public class GetExamLibraryModelImpl extends BaseModel {

    public void getExamLibraryData(GetExamLibraryRequest request, TransactionListener transactionListener) {
        get(URLs.getExamLibrary, request, transactionListener);
    }

    public void getExamLibraryQuestionData(GetExamLibraryInfoRequest request, TransactionListener transactionListener) {
        get(URLs.getExamLibraryInfo, request, transactionListener);
    }

    public void delExamPaper(DelExamPaperRequest request, TransactionListener transactionListener) {
        get(URLs.delMineExamPaper, request, transactionListener);
    }
}
