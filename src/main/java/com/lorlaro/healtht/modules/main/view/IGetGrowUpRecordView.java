/*
 * View contract for grow-up records, pairing a GetGrowUpRecordResponse callback with an
 * argument-free error callback.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetGrowUpRecordResponse;

public interface IGetGrowUpRecordView extends IBaseView {
    void getGrowUpRecordCallback(GetGrowUpRecordResponse response);
    void getGrowUpRecordError();
}
