/*
 * Groups four requests for the Jizhuxunlian training flow: detail, start, complete and record
 * list. Each one passes its request and listener unchanged to the inherited get helper, along with
 * its matching URLs constant. Nothing is returned or stored here, so every result reaches the
 * caller only through the TransactionListener it supplied.
 */
package com.lorlaro.healtht.modules.physicaltest.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.physicaltest.vo.JizhuXunlianDetailRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.JizhuxunlianRecordRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.JizhuxunllianCompleteRequest;

public class JizhuxunlianModel extends BaseModel {

    public void studentHealthTrainDetail(JizhuXunlianDetailRequest request, TransactionListener listener) {
        get(URLs.teacherHealthTrainDetail,request,listener);
    }

    /**
     * Takes the same request type as the detail call, so a single JizhuXunlianDetailRequest can
     * serve both calls.
     */
    public void studentHealthTrainStart(JizhuXunlianDetailRequest request, TransactionListener listener) {
        get(URLs.teacherHealthTrainStart,request,listener);
    }

    public void studentHealthTrainComplete(JizhuxunllianCompleteRequest request, TransactionListener listener) {
        get(URLs.teacherHealthTrainComplete,request,listener);
    }

    public void studentHealthTrainRecordList(JizhuxunlianRecordRequest request, TransactionListener listener) {
        get(URLs.teacherHealthTrainRecordList,request,listener);
    }
}
