/*
 * View contract for review records. Success delivers a ReviewRecordResponse, and the error
 * callback receives no data.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.ReviewRecordResponse;

//获取学生回顾看检查进步记录
public interface IGetReviewRecordView  extends IBaseView {
    void getReviewRecordCallback(ReviewRecordResponse response);
    void getReviewRecordError();
}
