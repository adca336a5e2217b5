/*
 * Declares the record result pair: a JizhuXunlianRecordResponse on success and no arguments on
 * error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.JizhuXunlianRecordResponse;

public interface JIzhuxunlianRecordView extends IBaseView {
    void getJizhuXunlianRecord(JizhuXunlianRecordResponse response);

    void getJizhuXunlianRecordError();

}
