/*
 * Drives a task-creation flow through one CreateTaskModel and a CreateTaskView. getTaskInfo and
 * getItemInfo fetch data parsed into TaskInfoBean and ItemInfoBean. commit submits a
 * CreateTaskCommitRequest whose reply is parsed only as a generic BaseResponse. Each of the three
 * methods pairs a success callback with an error callback that receives the failure's localized
 * message, and each listener runs the base handler first.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.bean.ItemInfoBean;
import com.lorlaro.healtht.modules.main.bean.TaskInfoBean;
import com.lorlaro.healtht.modules.main.model.CreateTaskModel;
import com.lorlaro.healtht.modules.main.view.CreateTaskView;
import com.lorlaro.healtht.modules.main.vo.CreateTaskCommitRequest;
import com.lorlaro.healtht.modules.main.vo.CreateTaskRequest;
import com.lorlaro.healtht.modules.main.vo.ItemInfoRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class CreateTaskPresenter extends BasePresenter<CreateTaskView> {
    /**
     * Shared by all three request methods and assigned in initModel, which must run before any of
     * them is called.
     */
    private CreateTaskModel createTaskModel;
    @Override
    public void initModel() {
        createTaskModel = new CreateTaskModel();
    }
    public CreateTaskPresenter(CreateTaskView view) {
        super(view);
    }
    public void getTaskInfo(CreateTaskRequest request){
        createTaskModel.getTaskInfo(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The success string is turned into a TaskInfoBean before the view sees it.
                mView.getTaskInfoCallBack(JsonUtils.deserialize(result,TaskInfoBean.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getTaskInfoError(e.getLocalizedMessage());
            }
        });
    }
    public void getItemInfo(ItemInfoRequest request){
        createTaskModel.getItemInfo(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Same flow as getTaskInfo, but the reply is read as an ItemInfoBean.
                mView.getItemInfoCallBack(JsonUtils.deserialize(result,ItemInfoBean.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getItemInfoError(e.getLocalizedMessage());
            }
        });
    }
    public void commit(CreateTaskCommitRequest request){
        createTaskModel.commit(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The commit reply is read as a BaseResponse, so the view receives that base type
                // rather than a task-specific response.
                mView.createCallBack(JsonUtils.deserialize(result,BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The localized message, not the exception, is handed to createError.
                mView.createError(e.getLocalizedMessage());
            }
        });
    }
}
