/*
 * Loads task and item details and submits a created or edited task, all through BaseModel's get
 * with a caller-supplied listener.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.CreateTaskCommitRequest;
import com.lorlaro.healtht.modules.main.vo.CreateTaskRequest;
import com.lorlaro.healtht.modules.main.vo.ItemInfoRequest;

public class CreateTaskModel extends BaseModel {

    public void getTaskInfo(CreateTaskRequest request, TransactionListener listener){
        get(URLs.getTaskInfo,request,listener);
    }

    public void getItemInfo(ItemInfoRequest request, TransactionListener listener){
        get(URLs.getItemInfo,request,listener);
    }

    /**
     * The commit is sent as a GET rather than a POST to the create-or-edit URL, taking the same
     * route as the two lookups above.
     */
    public void commit(CreateTaskCommitRequest request, TransactionListener listener){
        get(URLs.createOrEditTask,request,listener);
    }
}
